package driver.pusher

import com.pusher.client.channel.PusherEvent
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Push events on the driver's channel reach the flows that the landing screen collects. */
@RunWith(RobolectricTestRunner::class)
class PusherEventsTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    private val connector get() = (RuntimeEnvironment.getApplication() as ZenroTecDriverApplication).pusher as PusherConnector2

    private fun <T> received(flow: Flow<T>, event: () -> Unit): T = runBlocking {
        val first = async(start = CoroutineStart.UNDISPATCHED) { flow.first() }
        event()
        withTimeout(5000) { first.await() }
    }

    /** An order_auto_picked event reaches driverModeFlow (the landing screen opens the picked order). */
    @Test
    fun anAutoPickedOrderReachesTheDrivingModeFlow() {
        val json = """{"id":7,"uuid":"u-7","status":"picked","updated_at":"2026-01-02T03:04:05.000Z","driver_id":3}"""
        val update = received(connector.driverModeFlow) {
            connector.orderAutoPickedCallback.onEvent(PusherEvent("order_auto_picked", "driver-3", null, json))
        }
        assertEquals("u-7", update.uuid)
        assertEquals(3, update.driverId)
    }

    /** A participation notice reaches orderAssignedUpdates (the landing screen refetches the status). */
    @Test
    fun aParticipationNoticeReachesTheOrderAssignedUpdates() {
        val update = received(connector.orderAssignedUpdates) {
            connector.participationCallback.onEvent(PusherEvent("notify_order_participation", "driver-3", null, """{"order_request_id":"r-9"}"""))
        }
        assertEquals("r-9", update.orderRequestId)
    }

    /** An order request on the driver's own channel reaches driverOrderRequestUpdates (the landing screen vibrates). */
    @Test
    fun anOrderRequestOnTheDriverChannelReachesTheDriverOrderRequestUpdates() {
        val json = """{"id":1001,"uuid":"r-1001","nid":"1001","created_at":"2026-12-15T08:00:00.000Z",
            "updated_at":"2026-12-15T08:05:00.000Z","pickup_time":"2026-12-15T09:00:00.000Z","status":"pending",
            "need_quotation":false,"tips":{"currency":"HKD","amount":0},"subsidy":{"currency":"HKD","amount":0},
            "go_go_coins":0,"driver_total_fee":180,"waypoints":[],"extra_requirements":{},"vehicle_type":"van","monthly":false}"""
        val request = received(connector.driverOrderRequestUpdates) {
            PusherEventListener(connector).onEvent(PusherEvent("order_request_updated", "driver-3", null, json))
        }
        assertEquals("r-1001", request.uuid)
    }
}
