package hk.zenrotec.gogodriver.landing.order.van.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import app.binding.DeliveryOrderAdapter
import app.binding.OrderFlexibleItem
import app.order.ui.FilterOption
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentFilterBinding
import hk.zenrotec.gogodriver.databinding.ToolbarVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.VanPhone
import hk.zenrotec.gogodriver.order.FilterActivity
import hk.zenrotec.gogodriver.order.FilterFragment
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The data file's van driver, whose saved preferences allow no requirement and drop off ASAP orders on the Island only, opens
 * the requirements filter from the van list's toolbar: a ticked requirement is sent alone with the saved hourly rental, once,
 * and the saved route stays (the filter hands it back with the regions, and the list still leaves out the orders dropping off in
 * Kowloon); opened again, its Reset ticks every box, and Apply then sends every requirement and the most passengers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
class VanRequirementFilterTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    private fun toolbar(view: View): ToolbarVanPickOrderBinding? = DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(view) as? ToolbarVanPickOrderBinding
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { toolbar(group.getChildAt(it)) } }

    private fun data() = JSONObject(ApiStandIn.defaultData()).apply {
        getJSONObject("driver").put("order_preference", JSONObject("""{"hourly_rental": 99.0, "max_passenger_count": 2,
            "extra_requirements": {"need_carry": false, "need_english": false, "need_cart": false}}"""))
            .put("route_preference", JSONObject("""{"asap_start_filter_type": "region", "asap_start_level": "all", "asap_start": [300, 301, 310],
            "asap_end": [300, 301], "booking_start": [300, 301, 310], "booking_end": [300, 301, 310]}"""))
    }.toString()

    /** The filter screen started from the landing's toolbar, its intent and its requirement boxes (once the three stand). */
    private fun openFilter(landing: LandingActivity): Triple<FilterActivity, Intent, () -> List<CheckBox>> {
        toolbar(landing.window.decorView)!!.ivFilter.performClick()
        var intent: Intent? = null
        assertTrue(VanPhone.waitFor { shadowOf(landing).nextStartedActivity?.takeIf { it.component?.className == FilterActivity::class.java.name }?.let { intent = it }; intent != null })
        val screen = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        val page = screen.supportFragmentManager.findFragmentById(R.id.container) as FilterFragment
        val boxes = { DataBindingUtil.getBinding<FragmentFilterBinding>(page.requireView())!!.layoutRequirement.let { l -> (0 until l.childCount).map { l.getChildAt(it) as CheckBox } } }
        assertTrue(VanPhone.waitFor { boxes().size == 3 })
        return Triple(screen, intent!!, boxes)
    }

    private fun FilterActivity.button(id: (FragmentFilterBinding) -> View) =
        id(DataBindingUtil.getBinding(supportFragmentManager.findFragmentById(R.id.container)!!.requireView())!!).performClick()

    @Test fun aTickedRequirementIsSentAloneAndResetTicksEveryOne() {
        ApiStandIn(data()).use { api ->
            val landing = VanPhone.start()
            assertTrue(VanPhone.waitFor { landing.supportFragmentManager.findFragmentById(R.id.landingFrame)?.isResumed == true && toolbar(landing.window.decorView) != null })
            // The landing has read the saved preferences and saved them back (the order one, then the route one) before the driver opens the filter.
            assertTrue(VanPhone.waitFor { api.asked.dropWhile { !it.startsWith("PUT /d2/drivers/42/order_preference") }.any { it.startsWith("PUT /d2/drivers/42/route_preference") } })
            // What it saves back is what it read: the saved route and passengers stay.
            assertTrue(api.asked.toString(), api.asked.filter { Regex("PUT /d2/drivers/42/(order|route)_preference .*").matches(it) }.all { "\"asap_end\":[300,301]," in it || "\"max_passenger_count\":2," in it })
            repeat(20) { VanPhone.waitFor { true }; Thread.sleep(50) }
            val (screen, intent, boxes) = openFilter(landing)
            boxes().first { it.text == "Moving help" }.performClick()
            val from = api.asked.size
            screen.button { it.btnApply }
            assertTrue(VanPhone.waitFor { screen.isFinishing })
            val sent = api.asked.drop(from).single { it.startsWith("PUT /d2/drivers/42/order_preference") }
            for (part in listOf("\"need_carry\":true", "\"need_english\":false", "\"need_cart\":false", "\"hourly_rental\":99")) assertTrue(sent, part in sent)
            val result = shadowOf(screen).resultIntent
            assertEquals(listOf(300, 301), result.getParcelableExtra<FilterOption>("filter_options")!!.immediateEndRegions.map { it.regionId })
            shadowOf(landing).receiveResult(intent, Activity.RESULT_OK, result)
            val shown = { ((landing.supportFragmentManager.findFragmentById(R.id.landingFrame) as? VanPickOrderFragment)?.binding?.recyclerView?.adapter as? DeliveryOrderAdapter)
                ?.currentItems.orEmpty().filterIsInstance<OrderFlexibleItem>().map { it.viewModel.orderRequest.id } }
            assertTrue(VanPhone.waitFor { api.asked.drop(from).any { it.startsWith("GET /d2/order/available_orders") } })
            repeat(20) { VanPhone.waitFor { true }; Thread.sleep(100) } // the list's load after the result
            assertEquals(api.asked.drop(from).toString(), 1, api.asked.drop(from).count { it.contains("/order_preference") || it.contains("/route_preference") })
            assertTrue("shown: ${shown()}", shown().let { 3107 in it && 3101 !in it && 3102 !in it })
            val (again, _, boxesAgain) = openFilter(landing)
            again.button { it.btnReset }
            assertTrue(boxesAgain().map { it.isChecked }.toString(), boxesAgain().all { it.isChecked })
            val fromReset = api.asked.size
            again.button { it.btnApply }
            assertTrue(VanPhone.waitFor { again.isFinishing })
            val sentReset = api.asked.drop(fromReset).single { it.startsWith("PUT /d2/drivers/42/order_preference") }
            for (part in listOf("\"need_carry\":true", "\"need_english\":true", "\"need_cart\":true", "\"max_passenger_count\":5")) assertTrue(sentReset, part in sentReset)
            assertEquals(5, shadowOf(again).resultIntent.getParcelableExtra<FilterOption>("filter_options")!!.passengerCount)
        }
    }
}
