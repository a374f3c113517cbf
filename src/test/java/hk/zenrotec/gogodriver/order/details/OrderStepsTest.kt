package hk.zenrotec.gogodriver.order.details

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment
import hk.zenrotec.gogodriver.start.PendingCalls
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn

/**
 * The step buttons lead the active order through its journey, one shown at a time: start driving, the
 * pick-up (the client is told first that the driver is arriving), the stop, the destination, whose
 * photo and signature the proof screen then asks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [hk.zenrotec.gogodriver.start.PhoneLocation::class])
class OrderStepsTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @org.junit.After fun letRequestsEnd() = PendingCalls.awaitEnd()

    @Test
    fun theStepButtonsLeadToTheProofOfDelivery() = ApiStandIn(activeOrderData()).use { api ->
        val details = openActiveOrder(api)
        val order = api.state.getJSONObject("orders").getJSONObject("active-3001")
        /** Taps [button] and waits for the journey's request that it sends to have been answered. */
        fun tap(button: Int, request: String) {
            assertTrue(shown(details, button))
            val before = api.asked(request).size
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a person's pause: the buttons ignore a second tap within a moment
            details.findViewById<android.view.View>(button)!!.performClick()
            assertTrue("$request after ${api.asked("/order_request/")},",
                waitUntil { api.asked(request).size > before && !details.activeOrderStatusViewModel.isActionInProgress.get() })
        }
        tap(R.id.btnStartDriving, "\"driving\"")
        assertEquals("driving", order.getString("journey_state"))
        tap(R.id.btnArrivedAtWaypoint, "\"arrived\"") // the pick-up
        val journey = api.asked("/journey/")
        assertEquals(listOf("state", "arriving", "state"), journey.map { it.substringAfter("/journey/").substringBefore(" ") })
        assertEquals(0, order.getInt("driver_arrived_at_waypoint"))
        assertTrue(waitUntil { shown(details, R.id.btnArrivedAtWaypoint) })
        tap(R.id.btnArrivedAtWaypoint, "\"arrived\"") // the stop
        assertTrue(waitUntil { shown(details, R.id.btnArrivedDestination) && !shown(details, R.id.btnArrivedAtWaypoint) })
        details.findViewById<android.view.View>(R.id.btnArrivedDestination)!!.performClick()
        var proof: Any? = null
        assertTrue(waitUntil { proof = details.supportFragmentManager.findFragmentById(R.id.order_frame); proof is TransportOrderConfirmDeliveryFragment })
        assertEquals(2, order.getInt("driver_arrived_at_waypoint"))
        assertTrue((proof as TransportOrderConfirmDeliveryFragment).signatureViewModel.signatureRequired.get())
    }
}
