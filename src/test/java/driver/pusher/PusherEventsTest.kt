package driver.pusher

import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.VanPhone
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.start.PhoneLocation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn
import standin.realtime.RealtimeStandIn

/** The service's events on the driver's channel, sent through the realtime stand-in, reach the landing of a signed-in van driver in driving mode. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
// The JDK's TLS, which reads the stand-ins' trust store when set; Conscrypt keeps the trust of the sandbox's first TLS call (an earlier class's).
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
class PusherEventsTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }
    private val connector get() = (RuntimeEnvironment.getApplication() as ZenroTecDriverApplication).pusher as PusherConnector2

    /** Runs [check] once the landing has subscribed to the driver's channel and switched driving mode on (which binds its events). */
    private fun onLanding(check: (LandingActivity, ApiStandIn, RealtimeStandIn) -> Unit) =
        ApiStandIn(VanPhone.data(VanPhone.order(3101, "picked", "immediate", "2026-12-16T02:00:00.000Z", 180, driver = 42))
            .replace("\"isDriver\": true}", "\"isDriver\": true, \"driving_mode\": true}")).use { api ->
            RealtimeStandIn().use { realtime ->
                val landing = VanPhone.start()
                assertTrue("frames: ${realtime.frames}; asked: ${api.asked}", VanPhone.waitFor {
                    realtime.isSubscribed("driver-42") && api.asked.any { it.startsWith("PUT /d2/drivers/42/driving_mode_status") }
                })
                // The events are bound once the switch's request has returned.
                repeat(20) { Thread.sleep(50); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
                check(landing, api, realtime)
            }
        }

    private fun <T> received(flow: Flow<T>, event: () -> Unit): T = runBlocking {
        val first = async(start = CoroutineStart.UNDISPATCHED) { flow.first() }
        event()
        withTimeout(5000) { first.await() }
    }

    /** An order_auto_picked for this driver opens the picked order's details, as the landing fetches it. */
    @Test
    fun anAutoPickedOrderOpensItsDetails() = onLanding { landing, api, realtime ->
        realtime.send("driver-42", "order_auto_picked", """{"id":3101,"uuid":"c3a1e0f2-3101","status":"picked","updated_at":"2026-12-16T02:00:00.000Z","driver_id":42}""")
        val started = ArrayList<String?>()
        assertTrue("started: $started; asked: ${api.asked}", VanPhone.waitFor {
            generateSequence { shadowOf(landing).nextStartedActivity }.forEach { started.add(it.component?.className) }
            OrderDetailsActivity::class.java.name in started
        })
        assertTrue(api.asked.any { it.startsWith("GET /d2/order/order_request/c3a1e0f2-3101") })
    }

    /** A participation notice reaches orderAssignedUpdates (the landing screen refetches the status). */
    @Test
    fun aParticipationNoticeReachesTheOrderAssignedUpdates() = onLanding { _, _, realtime ->
        val update = received(connector.orderAssignedUpdates) { realtime.send("driver-42", "notify_order_participation", """{"order_request_id":"r-9"}""") }
        assertEquals("r-9", update.orderRequestId)
    }

    /** An order request on the driver's own channel reaches driverOrderRequestUpdates (the landing screen vibrates). */
    @Test
    fun anOrderRequestOnTheDriverChannelReachesTheDriverOrderRequestUpdates() = onLanding { _, _, realtime ->
        val json = """{"id":1001,"uuid":"r-1001","nid":"1001","created_at":"2026-12-15T08:00:00.000Z",
            "updated_at":"2026-12-15T08:05:00.000Z","pickup_time":"2026-12-15T09:00:00.000Z","status":"pending",
            "need_quotation":false,"tips":{"currency":"HKD","amount":0},"subsidy":{"currency":"HKD","amount":0},
            "go_go_coins":0,"driver_total_fee":180,"waypoints":[],"extra_requirements":{},"vehicle_type":"van","monthly":false}"""
        val request = received(connector.driverOrderRequestUpdates) { realtime.send("driver-42", "order_request_updated", json) }
        assertEquals("r-1001", request.uuid)
    }
}
