/*
 * Loads a claimed order from a JSON resource with the app's Moshi and makes it the repository's
 * selected order. It then emits a settlement for that order's uuid on the connector's
 * paymentSettledUpdates flow. The update is handled off the test thread, so the test polls for up
 * to five seconds before it asserts. The device first reports no active network.
 */
package hk.zenrotec.gogodriver.data.order.source

import android.content.Context
import android.net.ConnectivityManager
import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.PaymentStatus
import hk.zenrotec.gogodriver.landing.order.pusher.PaymentSettledUpdate
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An FPS payment settled for the selected order (the pusher's update, PaymentSettledCollector) marks it settled. */
@RunWith(RobolectricTestRunner::class)
class PaymentSettledTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    @Test
    fun anFpsSettlementMarksTheSelectedOrderSettled() {
        val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val component = app.applicationComponent as app.core3.AppComponent
        val order = component.moshi.get().adapter(CompleteOrder::class.java)
            .fromJson(javaClass.getResource("/hk/zenrotec/gogodriver/order/claimed_order.json")!!.readText())!!
        val repository = component.orderRequestRepository2()
        // Set before the emit, so the update's uuid is the selected order's uuid when the
        // collector handles it.
        repository.selectedOrderFlowSource.value = order
        // What PusherEventListener emits for the channel's payment-settled event.
        (component.pusherConnector as PusherConnector2).paymentSettledUpdates
            .tryEmit(PaymentSettledUpdate(order.uuid, ClientPaymentMethod.HKFPS, PaymentStatus.SETTLED, Date()))
        // Polls the same order object that was made the selected order, every 20 ms for at most
        // 5000 ms. The loop ends early once the status reads SETTLED. The assert below then reads
        // the status through the repository.
        val until = System.currentTimeMillis() + 5000
        while (order.paymentStatus != PaymentStatus.SETTLED && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(PaymentStatus.SETTLED, (repository.selectedOrder as CompleteOrder).paymentStatus)
    }
}
