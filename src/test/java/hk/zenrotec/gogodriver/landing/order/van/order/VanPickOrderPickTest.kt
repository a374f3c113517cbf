/*
 * Drives the van list's pick flow against an ApiStandIn. pick starts the landing and waits for the
 * first immediate-order row, plus an optional readiness check. It can mark the order as taken in
 * the ApiStandIn's state, then taps the card and its pick button and waits until the row is gone.
 * One test checks that no 409 text appears anywhere. The other wires a RealtimeStandIn in, waits
 * for the "van-hk" subscription, then checks that the details screen started and that the claim
 * reached the state.
 */
package hk.zenrotec.gogodriver.landing.order.van.order

import android.view.View
import android.view.ViewGroup
import app.binding.PickImmediateOrderViewHolder
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.order.VanPhone
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn
import standin.realtime.RealtimeStandIn

/**
 * A van driver taps an order of the list, then its pick button: the order is claimed (it becomes the driver's) and its details
 * open, and the order leaves the list as the service tells of it on the order channel that the offers named; an order that
 * another driver took meanwhile is refused (409, order_gone) and leaves the list, with no error shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
class VanPickOrderPickTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    /**
     * listOfNotNull drops the null from non-text views, and a hidden view prunes its branch.
     */
    private fun texts(v: View): List<String> = if (!v.isShown) emptyList() else listOfNotNull((v as? android.widget.TextView)?.text?.toString()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /**
     * subscribed defaults to a check that always passes; only the claim test waits on a channel.
     */
    private fun pick(api: ApiStandIn, takenMeanwhile: Boolean, subscribed: () -> Boolean = { true }): android.app.Activity {
        val activity = VanPhone.start()
        val fragment = { activity.supportFragmentManager.findFragmentById(R.id.landingFrame) as? VanPickOrderFragment }
        // Measures and lays the list out at 1080 by 4000 on each call, so its rows exist as
        // children. It returns the first immediate row's binding, or null.
        val row = {
            fragment()?.binding?.recyclerView?.let { list ->
                list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
                (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<PickImmediateOrderViewHolder>().firstOrNull()?.binding
            }
        }
        assertTrue("no row; asked: ${api.asked}", VanPhone.waitFor { row() != null && subscribed() })
        // Changed before the tap, so the claim meets an order already picked by driver 7.
        if (takenMeanwhile) api.state.getJSONObject("orders").getJSONObject("c3a1e0f2-3101").put("status", "picked").put("driver_id", 7)
        ((row()!!.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).performClick() // the row's card, in the row's column
        // The pick button is expected to show only after the card is tapped.
        assertTrue(VanPhone.waitFor { row()!!.btnPickOrder.visibility == View.VISIBLE })
        row()!!.btnPickOrder.performClick()
        // Both outcomes, claimed or refused, must end with the row gone.
        assertTrue("asked: ${api.asked}", VanPhone.waitFor { row() == null })
        return activity
    }

    @Test fun aTakenOrderLeavesTheList() {
        ApiStandIn(VanPhone.data(VanPhone.order(3101, "pending", "immediate", "2026-12-16T02:00:00.000Z", 180))).use { api ->
            pick(api, takenMeanwhile = true)
            val shown = android.view.WindowManagerGlobal.getInstance().windowViews.flatMap { texts(it) }
            // Any visible text containing "409" in any window, dialogs included, fails this.
            assertTrue(shown.toString(), shown.none { "409" in it }) // not "Something went wrong: 409"
        }
    }

    @Test fun aPickedOrderIsClaimedAndItsDetailsOpen() {
        // Adds the channel names to the driver, and the list is expected to subscribe to "van-hk".
        val data = VanPhone.data(VanPhone.order(3101, "pending", "immediate", "2026-12-16T02:00:00.000Z", 180))
            .replace("\"isDriver\": true}", "\"isDriver\": true, \"channels\": [\"driver-42\", \"van-hk\"]}")
        ApiStandIn(data).use { api -> RealtimeStandIn().use { realtime ->
            api.realtime = realtime
            // Tapping waits for the subscription, so the list is listening before the order is
            // claimed.
            val activity = pick(api, takenMeanwhile = false) { realtime.isSubscribed("van-hk") }
            val started = ArrayList<String?>()
            assertTrue(VanPhone.waitFor {
                // Drains every started activity until none is left, since the details screen need
                // not be the first one started.
                generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started.add(it.component?.className) }
                OrderDetailsActivity::class.java.name in started
            })
            assertTrue(api.asked.any { it.startsWith("PATCH /d2/order/order_request/c3a1e0f2-3101 {\"status\":\"picked\"}") })
            val order = api.state.getJSONObject("orders").getJSONObject("c3a1e0f2-3101")
            // The state records the claim as picked by driver 42, the signed-in driver.
            assertEquals(listOf("picked", 42), listOf(order.getString("status"), order.getInt("driver_id")))
        } }
    }
}
