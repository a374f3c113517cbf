package driver.pusher

import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The driver's channel, subscribed anew on a status change, asks the assignment screen to bind its
 * updates again (DrivingModeEmitter → orderAssignedFlow, which TellaTecFragment's CollectFeatureFlagJob collects).
 */
@RunWith(RobolectricTestRunner::class)
class DriverChannelSubscribedTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun aNewDriverChannelSubscriptionReachesTheOrderAssignedFlow() = runBlocking {
        val connector = (RuntimeEnvironment.getApplication() as ZenroTecDriverApplication).pusher as PusherConnector2
        val rebind = async(start = CoroutineStart.UNDISPATCHED) { connector.orderAssignedFlow.first() }
        // The listener that EmitDispatcher kind 7 subscribes the driver's channel with, told of the success.
        PusherEventListener(connector).onSubscriptionSucceeded("driver-3")
        assertTrue(withTimeout(5000) { rebind.await() })
    }
}
