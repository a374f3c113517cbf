package hk.zenrotec.gogodriver.order

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The template sheet: its skip (SkipOrderEmitter → PriceViewModel.actions): the client's WhatsApp chat opens and the order screen shows its price page. */
@RunWith(RobolectricTestRunner::class)
class SkipTemplateTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    private fun openActiveOrder(): OrderDetailsActivity {
        val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val component = app.applicationComponent as app.core3.AppComponent
        val order = component.moshi.get().adapter(CompleteOrder::class.java).fromJson(javaClass.getResource("active_order.json")!!.readText())
        component.orderRequestRepository2().selectedOrderFlowSource.value = order
        return Robolectric.buildActivity(OrderDetailsActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theWhatsAppIconShowsTheTemplatesAndSkipOpensTheClientsChatAndThePricePage() {
        val activity = openActiveOrder()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.order_frame) as OrderDetailsFragment
        fragment.binding!!.ivWhatsApp.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.progressDialog!!.isShowing)
        assertEquals(8, fragment.templateBottomSheetBinding!!.cardListMessage.adapter!!.itemCount)
        fragment.templateBottomSheetBinding!!.btnSkip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://wa.me/85291234567/?text=", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.order_frame) is OrderPriceFragment)
    }
}
