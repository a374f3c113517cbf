package app.order.ui

import android.content.Context
import android.net.ConnectivityManager
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An unclaim asked for an order already under way releases nothing, and leaves the order screen's actions open; leaving the screen with a claimed order releases it. */
@RunWith(RobolectricTestRunner::class)
class UnclaimGateTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    /** The app offline, with the order of the given file (beside the order screen's tests) selected. */
    private fun withSelectedOrder(file: String): app.core3.AppComponent {
        val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val component = app.applicationComponent as app.core3.AppComponent
        component.orderRequestRepository2().selectedOrderFlowSource.value = component.moshi.get().adapter(CompleteOrder::class.java)
            .fromJson(javaClass.getResource("/hk/zenrotec/gogodriver/order/$file")!!.readText())!!
        return component
    }

    @Test
    fun anUnclaimOfAnActiveOrderLeavesTheActionGateOpen() {
        val component = withSelectedOrder("active_order.json")
        val viewModel = component.viewModelFactory().create(OrderViewModel2::class.java)
        viewModel.unclaimOrder("UnclaimGateTest")
        assertFalse("a later order action would be ignored", viewModel.actionRunning.get())
    }

    @Test
    fun leavingTheScreenWithAClaimedOrderReleasesIt() {
        val component = withSelectedOrder("claimed_order.json")
        val screen = androidx.lifecycle.ViewModelStore()
        androidx.lifecycle.ViewModelProvider(screen, component.viewModelFactory())[OrderViewModel2::class.java]
        screen.clear() // the order screen is gone: its view models are cleared
        shadowOf(android.os.Looper.getMainLooper()).idle()
        org.junit.Assert.assertNull("the claimed order is released", component.orderRequestRepository2().selectedOrder)
    }
}
