/*
 * Both tests open an active order through openActiveOrder and tap the order details' WhatsApp
 * icon, which shows the template sheet through the fragment's progressDialog. Skipping must
 * replace the page with OrderPriceFragment and start a wa.me link with empty text. Tapping the
 * first card must start the same link with that card's words, URL-encoded. waitUntil polls each
 * step.
 */
package hk.zenrotec.gogodriver.order

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.details.openActiveOrder
import hk.zenrotec.gogodriver.order.details.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/** The active order opened from My orders: a tap on its WhatsApp icon shows the template sheet, whose skip (SkipOrderEmitter → PriceViewModel.actions) opens the client's WhatsApp chat and the order screen's price page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [hk.zenrotec.gogodriver.start.PhoneLocation::class])
class SkipTemplateTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun theWhatsAppIconShowsTheTemplatesAndSkipOpensTheClientsChatAndThePricePage() = ApiStandIn().use { api ->
        val activity = openActiveOrder(api)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.order_frame) as OrderDetailsFragment
        fragment.binding!!.ivWhatsApp.performClick()
        // The sheet counts as open once progressDialog is showing; templateBottomSheetBinding is
        // read only after that.
        assertTrue("the template sheet", waitUntil { fragment.progressDialog?.isShowing == true })
        // With ApiStandIn's default data the sheet's list holds 8 templates.
        assertEquals(8, fragment.templateBottomSheetBinding!!.cardListMessage.adapter!!.itemCount)
        fragment.templateBottomSheetBinding!!.btnSkip.performClick()
        // Skip swaps order_frame to OrderPriceFragment.
        assertTrue("the price page", waitUntil { activity.supportFragmentManager.findFragmentById(R.id.order_frame) is OrderPriceFragment })
        // The client's number followed by an empty text parameter.
        assertEquals("https://wa.me/85291234567/?text=", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** A tapped template goes as the WhatsApp chat's text. */
    @Test
    fun aTappedTemplateOpensTheClientsChatWithItsText() = ApiStandIn().use { api ->
        val activity = openActiveOrder(api)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.order_frame) as OrderDetailsFragment
        fragment.binding!!.ivWhatsApp.performClick()
        // A lambda, because the sheet's binding may still be null before the sheet opens.
        val cards = { fragment.templateBottomSheetBinding?.cardListMessage }
        // Also waits for at least one laid-out card, so getChildAt(0) below exists.
        assertTrue("the template sheet", waitUntil { fragment.progressDialog?.isShowing == true && (cards()?.childCount ?: 0) > 0 })
        val card = cards()!!.getChildAt(0) as android.view.ViewGroup
        // The card's first child is the TextView holding the template's words.
        val text = (card.getChildAt(0) as android.widget.TextView).text.toString()
        card.performClick()
        var opened: android.content.Intent? = null
        // nextStartedActivity hands out each intent only once, so the first one found is kept in
        // opened.
        assertTrue("WhatsApp opened", waitUntil { opened = shadowOf(activity).nextStartedActivity; opened != null })
        // URLEncoder form-encodes the text, for example a space becomes +, and the link must carry
        // that same encoding.
        assertEquals("https://wa.me/85291234567/?text=" + java.net.URLEncoder.encode(text, "UTF-8"), opened!!.dataString)
    }
}
