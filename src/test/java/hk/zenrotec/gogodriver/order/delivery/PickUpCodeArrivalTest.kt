package hk.zenrotec.gogodriver.order.delivery

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.*
import app.delivery.PickupCode
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.delivery.*
import kotlinx.coroutines.launch
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.Date

/** A typed pick-up code (DriverStatusCollector3 kind 1 -> fetchOrders) sends the arrive-at-pick-up call for the selected order, and its result reaches the screen (offline: the failure). */
@RunWith(RobolectricTestRunner::class)
class PickUpCodeArrivalTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test fun aTypedPickUpCodeMarksTheOrderArrivedAtPickUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val role = DeliveryOrderRole("Ann", "21234567", "Central", mapOf("en" to "Central"), address = "1 Main Road", lat = null, lon = null, details = null, arrivalTime = null)
        ((app as ZenroTecDriverApplication).applicationComponent as app.core3.AppComponent).deliveryOrderRepository.selectedOrder.value =
            DeliveryOrder(7, "D7", "u-7", DeliveryOrderStatus.ACCEPTED, null, Date(), Date(), 1.0, 1.0, 1.0, 1.0, null, null, null, null, null, null, null,
                role, role, DeliveryOrderPrice(null), null, null, null, false, Date(), needDropOffCode = false)
        val activity = Robolectric.buildActivity(DeliveryOrderDetailsActivity::class.java).setup().get()
        val vm = activity.activeOrderStatusViewModel
        vm.viewModelScope.launch { delivery.ConfirmPickUpCoroutine(vm, null)(this) } // the pick-up button's job
        shadowOf(Looper.getMainLooper()).idle()
        val entry = activity.supportFragmentManager.findFragmentById(R.id.order_frame) as DeliveryOrderReferenceCodeFragment
        entry.lifecycleScope.launch { entry.eventFlow.emit(PickupCode("A1B2", false)) } // as ReferenceCodeEmitter sends a typed code
        shadowOf(Looper.getMainLooper()).idle()
        val snackbarText = { activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        for (i in 0 until 100) { if (activity.primaryDialog?.isShowing != true && snackbarText() != null) break; Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("Call failed: PUT") && it.msg.contains("d2/orders/u-7") })
        assertFalse(activity.primaryDialog!!.isShowing)
        assertEquals(activity.getString(R.string.main_order_action_failed), snackbarText())
    }
}
