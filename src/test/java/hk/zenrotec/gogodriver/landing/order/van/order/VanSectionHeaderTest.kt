package hk.zenrotec.gogodriver.landing.order.van.order

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ImageView
import android.widget.TextView
import app.binding.DeliveryOrderAdapter
import app.binding.OrderFlexibleItem
import app.binding.SectionHeaderViewHolder
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.order.VanPhone
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/**
 * The ASAP section's header: its title opens the sort sheet, whose Price re-sorts the list by fee and Pick-up time by
 * the pick-up time, the earliest first (each order here made as it is picked up, the later made last); its driving-mode
 * switch (driving mode available, off at the server) asks "Turn on driving mode?", Start now switches it on at the server,
 * and the switch turned off switches it off there; the "Searching for orders" card shows only while the mode is on, the
 * ASAP orders leave the list and come back with no pull, and the driving-mode icon is tinted while the mode is on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
class VanSectionHeaderTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    private fun shownText(text: String): TextView? = WindowManagerGlobal.getInstance().windowViews.reversed()
        .flatMap { all(it) }.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    private fun open(api: ApiStandIn): Pair<() -> VanPickOrderFragment?, () -> hk.zenrotec.gogodriver.databinding.ItemBookingOrderSectionHeaderBinding?> {
        val activity = VanPhone.start()
        val fragment = { activity.supportFragmentManager.findFragmentById(R.id.landingFrame) as? VanPickOrderFragment }
        val header = {
            fragment()?.binding?.recyclerView?.let { list ->
                list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
                (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<SectionHeaderViewHolder>().firstOrNull()?.binding
            }
        }
        assertTrue("asked: ${api.asked}", VanPhone.waitFor { header()?.llTitle?.isShown == true })
        return fragment to header
    }

    @Test fun theTitleOpensTheSortSheet() {
        ApiStandIn(VanPhone.data(VanPhone.order(3101, "pending", "immediate", "2026-12-16T02:00:00.000Z", 180),
            VanPhone.order(3102, "pending", "immediate", "2026-12-16T02:10:00.000Z", 240))).use { api ->
            val (fragment, header) = open(api)
            assertTrue(VanPhone.waitFor { fragment()?.viewModel?.lastOrders != null }) // the list is shown before it is kept for resorting
            header()!!.llTitle.performClick()
            assertTrue(VanPhone.waitFor { shownText("Sort by") != null && shownText("Pick-up time") != null && shownText("Distance") != null })
            shownText("Price")!!.performClick()
            val shown = { ((fragment()?.binding?.recyclerView?.adapter as? DeliveryOrderAdapter)?.currentItems ?: emptyList())
                .filterIsInstance<OrderFlexibleItem>().map { it.viewModel.orderRequest.id }.filter { it > 0 } }
            assertTrue("shown: ${shown()}", VanPhone.waitFor { shown() == listOf(3102, 3101) })
            header()!!.llTitle.performClick()
            assertTrue(VanPhone.waitFor { shownText("Pick-up time") != null })
            shownText("Pick-up time")!!.performClick()
            assertTrue("shown: ${shown()}", VanPhone.waitFor { shown() == listOf(3101, 3102) }) // the earlier pick-up first
        }
    }

    @Test fun theSwitchTurnsDrivingModeOnAndOff() {
        ApiStandIn(VanPhone.data(VanPhone.order(3101, "pending", "immediate", "2026-12-16T02:00:00.000Z", 180))).use { api ->
            val (fragment, header) = open(api)
            val listed = { ((fragment()?.binding?.recyclerView?.adapter as? DeliveryOrderAdapter)?.currentItems ?: emptyList())
                .filterIsInstance<OrderFlexibleItem>().map { it.viewModel.orderRequest.id }.filter { it > 0 } }
            val tint = { (header()?.swDrivingMode?.parent as? ViewGroup)?.getChildAt(0)?.let { (it as ImageView).imageTintList?.defaultColor } }
            val (grey, primary) = fragment()!!.requireContext().let { it.getColor(R.color.driving_mode_icon_inactive) to it.getColor(R.color.primary) }
            assertTrue(VanPhone.waitFor { header()!!.swDrivingMode.let { it.isShown && it.isEnabled && !it.isChecked } })
            assertTrue(!header()!!.itemDrivingModeCard.isShown)
            assertTrue("listed: ${listed()}, tint: ${tint()}", VanPhone.waitFor { listed() == listOf(3101) && tint() == grey })
            header()!!.swDrivingMode.performClick()
            assertTrue(VanPhone.waitFor { shownText("Turn on driving mode?") != null })
            shownText("Start now")!!.performClick()
            assertTrue(api.asked.toString(), VanPhone.waitFor { api.asked.any { it.startsWith("PUT /d2/drivers/42/driving_mode_status {\"enabled\":true") } })
            assertTrue(VanPhone.waitFor { header()?.swDrivingMode?.let { it.isShown && it.isChecked } == true })
            assertTrue(VanPhone.waitFor { header()?.itemDrivingModeCard?.isShown == true })
            assertTrue("listed: ${listed()}, tint: ${tint()}", VanPhone.waitFor { listed().isEmpty() && tint() == primary })
            header()!!.swDrivingMode.performClick()
            assertTrue(api.asked.toString(), VanPhone.waitFor { api.asked.any { it.startsWith("PUT /d2/drivers/42/driving_mode_status {\"enabled\":false") } })
            assertTrue("listed: ${listed()}, tint: ${tint()}", VanPhone.waitFor { listed() == listOf(3101) && tint() == grey })
        }
    }
}
