package hk.zenrotec.gogodriver.landing.order.van.order

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.DeliveryOrderAdapter
import app.binding.OrderFlexibleItem
import app.binding.PickBookingOrderViewHolder
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.ToolbarVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.VanPhone
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/**
 * A van driver at Central opens the landing: the van list finds the driver's region from the phone's location
 * (d2/user/region), loads the orders on offer there and shows them, each row with its number, time, stops and fee,
 * each section head (ASAP, today's bookings, later bookings) over its orders, the earlier pick-up first, an order created
 * after the phone's clock too; a booking row carries its section (101 today, 102 later), which the list's scroll listener reads;
 * the toolbar's subtitle counts the orders listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
class VanPickOrderListTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun toolbar(view: View): ToolbarVanPickOrderBinding? = DataBindingUtil.getBinding<ViewDataBinding>(view) as? ToolbarVanPickOrderBinding
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { toolbar(group.getChildAt(it)) } }

    @Test fun theListShowsTheOrdersOnOfferAtTheDriversRegion() {
        val at = { ms: Long -> java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(System.currentTimeMillis() + ms)) }
        ApiStandIn(VanPhone.data(VanPhone.order(3101, "pending", "immediate", at(86_400_000), 180),
            VanPhone.order(3102, "pending", "immediate", "2026-12-16T02:10:00.000Z", 240),
            VanPhone.order(3103, "pending", "booking", at(60_000), 300), VanPhone.order(3104, "pending", "booking", at(3 * 86_400_000L), 320),
            VanPhone.order(3105, "picked", "immediate", "2026-12-16T01:00:00.000Z", 160, driver = 7))).use { api ->
            val activity = VanPhone.start()
            val fragment = { activity.supportFragmentManager.findFragmentById(R.id.landingFrame) as? VanPickOrderFragment }
            val shown = { ((fragment()?.binding?.recyclerView?.adapter as? DeliveryOrderAdapter)?.currentItems ?: emptyList())
                .filterIsInstance<OrderFlexibleItem>().map { it.viewModel.orderRequest.id } }
            assertTrue("offers shown: ${shown()}, asked: ${api.asked}", VanPhone.waitFor { shown() == listOf(-1, 3102, 3101, -2, 3103, -3, 3104) })
            assertTrue(api.asked.any { it.startsWith("GET /d2/user/region?lat=22.2819&lon=114.1582") })
            assertEquals("Central", fragment()!!.viewModel.regionState.get()!!.region!!.getEnglishName())
            val list = fragment()!!.binding.recyclerView.apply { measure(1080, 4000); layout(0, 0, 1080, 4000) }
            val rows = (0 until list.childCount).map { texts(list.getChildAt(it)) }
            assertTrue(rows.toString(), rows.any { it.containsAll(listOf("#3101", "HK$180", "IFC Mall", "Harbour City")) })
            val sections = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<PickBookingOrderViewHolder>().map { it.sectionType }
            assertEquals(listOf(101, 102), sections)
            assertFalse(fragment()!!.binding.tvEmptyStateTitle.isShown) // "No delivery orders right now" leaves with its group
            assertTrue(VanPhone.waitFor { toolbar(activity.window.decorView)?.tvCurrentLocationSubtitle?.text?.toString() == "4 pending orders nearby" })
        }
    }

    /** The list scrolled until a row of today's bookings is at its top: that section is on screen, so the dot of its chip goes. */
    @Test fun todaysBookingsScrolledToTheTopClearTheirDot() {
        val at = { ms: Long -> java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(System.currentTimeMillis() + ms)) }
        ApiStandIn(VanPhone.data(VanPhone.order(3103, "pending", "booking", at(60_000), 300),
            VanPhone.order(3104, "pending", "booking", at(3 * 86_400_000L), 320))).use { api ->
            val activity = VanPhone.start()
            val fragment = { activity.supportFragmentManager.findFragmentById(R.id.landingFrame) as? VanPickOrderFragment }
            val shown = { ((fragment()?.binding?.recyclerView?.adapter as? DeliveryOrderAdapter)?.currentItems ?: emptyList())
                .filterIsInstance<OrderFlexibleItem>().map { it.viewModel.orderRequest.id } }
            assertTrue("offers shown: ${shown()}, asked: ${api.asked}", VanPhone.waitFor { shown().containsAll(listOf(3103, 3104)) })
            val list = fragment()!!.binding.recyclerView.apply { measure(1080, 4000); layout(0, 0, 1080, 4000) }
            val today = (0 until list.childCount).map { list.getChildAt(it) }.first { (list.getChildViewHolder(it) as? PickBookingOrderViewHolder)?.sectionType == 101 }
            val height = list.getChildAt(list.childCount - 1).bottom - today.top // scrolled by today.top, the list ends at its bottom
            val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
            list.measure(exactly(1080), exactly(height)); list.layout(0, 0, 1080, height)
            fragment()!!.viewModel.hasUnreadTodaysBookingOrders.set(true)
            list.scrollBy(0, today.top)
            assertTrue(list.getChildViewHolder(list.findChildViewUnder(0f, 0f)!!) is PickBookingOrderViewHolder)
            assertFalse(fragment()!!.viewModel.hasUnreadTodaysBookingOrders.get())
        }
    }

}
