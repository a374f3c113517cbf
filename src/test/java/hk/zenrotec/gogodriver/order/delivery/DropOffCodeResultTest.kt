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

/** A typed drop-off code (the drop-off button's code entry, DriverStatusCollector3 kind 1) is sent for validation, and its result reaches the screen: offline the failure; a good answer goes on to confirm the delivery. */
@RunWith(RobolectricTestRunner::class)
class DropOffCodeResultTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test fun aTypedDropOffCodesResultReachesTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val role = DeliveryOrderRole("Ann", "21234567", "Central", mapOf("en" to "Central"), address = "1 Main Road", lat = null, lon = null, details = null, arrivalTime = null)
        ((app as ZenroTecDriverApplication).applicationComponent as app.core3.AppComponent).deliveryOrderRepository.selectedOrder.value =
            DeliveryOrder(8, "D8", "u-8", DeliveryOrderStatus.PICKED_UP, null, Date(), Date(), 1.0, 1.0, 1.0, 1.0, null, null, null, null, null, null, null,
                role, role, DeliveryOrderPrice(null), null, null, null, false, Date(), needDropOffCode = true)
        val activity = Robolectric.buildActivity(DeliveryOrderDetailsActivity::class.java).setup().get()
        val vm = activity.activeOrderStatusViewModel
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)) // the flag lookup (2 s at most), then the screen's content collectors
        vm.viewModelScope.launch { delivery.DropOffCodeCoroutine(vm, null)(this) } // the drop-off code button's job
        shadowOf(Looper.getMainLooper()).idle()
        val entry = activity.supportFragmentManager.findFragmentById(R.id.order_frame) as DeliveryOrderReferenceCodeFragment
        entry.lifecycleScope.launch { entry.eventFlow.emit(PickupCode("C3D4", false)) } // as ReferenceCodeEmitter sends a typed code
        shadowOf(Looper.getMainLooper()).idle()
        val snackbarText = { activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        for (i in 0 until 100) { if (activity.primaryDialog?.isShowing != true && snackbarText() != null) break; Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("Call failed: POST") && it.msg.contains("d2/orders/u-8/validate") })
        assertFalse(activity.primaryDialog!!.isShowing)
        assertEquals(activity.getString(R.string.main_order_action_failed), snackbarText())
        // A good answer: validateDropOffCode has stored the code, and the validator sends true.
        (app.applicationComponent as app.core3.AppComponent).dbHelper.get().orderDropOffCodeDao.createOrUpdate(OrderDropOffCodeData("u-8", "C3D4"))
        activity.deliveryViewModel.viewModelScope.launch { activity.deliveryViewModel.refreshEvents.emit(true) }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)) // the failure's snackbar gives way, the flag lookup (2 s at most) picks the proof step
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.order_frame) is hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment) // the proof step, photo flag off
        assertEquals(activity.getString(R.string.drop_off_code_verified),
            activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString())
    }
}
