package hk.zenrotec.gogodriver.landing.order.van.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.DeliveryOrderAdapter
import app.binding.OrderFlexibleItem
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentRouteFilterBinding
import hk.zenrotec.gogodriver.databinding.ToolbarVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.VanPhone
import hk.zenrotec.gogodriver.order.FilterActivity
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment
import hk.zenrotec.gogodriver.order.RouteFilterFragment
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/**
 * The data file's van driver narrows the route filter's ASAP drop-off to the Island: the row opens the region picker, where
 * Kowloon is ticked off and Apply closes the picker with the Island's districts in the row; the route filter's Apply saves
 * them (PUT route_preference) and the list, loaded once again, keeps the ASAP order dropping off on the Island and drops those
 * dropping off in Kowloon, as the service answers from the saved preference.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
class VanRouteFilterTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    /**
     * The wait comes first, so the current driver is deleted only after PendingCalls reports the
     * calls have ended.
     */
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    /**
     * Pre-order depth-first search: a view's own binding is checked before its children's, and the
     * result is null when no view in the tree has a ToolbarVanPickOrderBinding.
     */
    private fun toolbar(view: View): ToolbarVanPickOrderBinding? = DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(view) as? ToolbarVanPickOrderBinding
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { toolbar(group.getChildAt(it)) } }
    /**
     * The root comes first, then each child's subtree in child order; a leaf gives a one-element
     * list.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test fun theAsapDropOffNarrowedToTheIslandNarrowsTheList() {
        ApiStandIn(ApiStandIn.defaultData()).use { api ->
            val landing = VanPhone.start()
            // This is a lambda so the frame is read again on every call; it gives null while the
            // frame holds any other fragment.
            val list = { landing.supportFragmentManager.findFragmentById(R.id.landingFrame) as? VanPickOrderFragment }
            val shown = { ((list()?.binding?.recyclerView?.adapter as? DeliveryOrderAdapter)?.currentItems ?: emptyList())
                .filterIsInstance<OrderFlexibleItem>().map { it.viewModel.orderRequest.id }.filter { it > 0 } }
            // All three ids must be listed first, so the later narrowing is judged against a list
            // that really had them.
            assertTrue(VanPhone.waitFor { shown().containsAll(listOf(3101, 3102, 3107)) && toolbar(landing.window.decorView) != null })
            toolbar(landing.window.decorView)!!.ivRouteFilter.performClick()
            var intent: Intent? = null
            // nextStartedActivity pops the queue, so other activities are discarded; the intent is
            // kept in a var because later polls may return null.
            assertTrue(VanPhone.waitFor { shadowOf(landing).nextStartedActivity?.takeIf { it.component?.className == FilterActivity::class.java.name }?.let { intent = it }; intent != null })
            // Because the default is true, this passes only when the extra is present and false.
            assertFalse(intent!!.getBooleanExtra("driving_mode_active", true))
            // setup() takes the screen through create, start and resume with the captured intent.
            val screen = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
            val page = { screen.supportFragmentManager.findFragmentById(R.id.container) }
            val shownTexts = { all(screen.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } }
            assertTrue(VanPhone.waitFor { (page() as? RouteFilterFragment)?.view?.findViewById<View>(R.id.tvAsapEnd)?.isShown == true && "Kowloon" in shownTexts() })
            // Climbs from the label through its parents to the first clickable view, which may be
            // the label itself; first() throws if there is none.
            generateSequence(page()!!.requireView().findViewById<View>(R.id.tvAsapEnd)) { it.parent as? View }.first { it.isClickable }.performClick()
            // The label's count changes with the selection, for example from "Kowloon (1)" to
            // "Kowloon (0)", so only its prefix is matched; the checkbox is looked up beside it in
            // the same parent.
            val kowloon = { all(screen.window.decorView).firstOrNull { it.isShown && (it as? TextView)?.text?.startsWith("Kowloon (") == true }
                ?.let { (it.parent as View).findViewById<CheckBox>(R.id.region_checkbox) } }
            assertTrue(VanPhone.waitFor { page() is RegionFilterSelectionFragment && kowloon() != null && "Kowloon (1)" in shownTexts() })
            kowloon()!!.performClick()
            assertTrue(VanPhone.waitFor { "Kowloon (0)" in shownTexts() })
            all(screen.window.decorView).first { it.isShown && it is TextView && it.text == "Apply" }.performClick()
            assertTrue(VanPhone.waitFor { page() is RouteFilterFragment && shownTexts().any { "Central" in it } && shownTexts().any { "Wan Chai" in it } })
            // Marks the log, so the checks below see only requests made after the route filter's
            // Apply.
            val from = api.asked.size
            DataBindingUtil.getBinding<FragmentRouteFilterBinding>(page()!!.requireView())!!.btnApply.performClick()
            assertTrue(VanPhone.waitFor { screen.isFinishing })
            // The captured intent is passed back as the request, paired with the result intent the
            // finished screen set.
            shadowOf(landing).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
            val sent = { api.asked.drop(from).firstOrNull { it.startsWith("PUT /d2/drivers/42/route_preference") } }
            assertTrue(api.asked.drop(from).toString(), VanPhone.waitFor { sent() != null })
            // The body must carry the asap_end array exactly as written; on failure, the message
            // is the whole request line.
            assertTrue(sent(), "\"asap_end\":[300,301]" in sent()!!)
            assertTrue("shown: ${shown()}", VanPhone.waitFor { 3107 in shown() && 3101 !in shown() && 3102 !in shown() })
            // Each round runs one wait whose condition already holds, then sleeps 100 ms, so at
            // least three seconds pass.
            repeat(30) { VanPhone.waitFor { true }; Thread.sleep(100) } // some seconds of the list's life: one load, not one per row
            // One or two loads pass; zero fails, and so do three or more.
            assertTrue(api.asked.drop(from).toString(), api.asked.drop(from).count { it.startsWith("GET /d2/order/available_orders") } in 1..2)
        }
    }
}
