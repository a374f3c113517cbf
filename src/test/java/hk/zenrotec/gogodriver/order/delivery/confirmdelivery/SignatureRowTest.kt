package hk.zenrotec.gogodriver.order.delivery.confirmdelivery

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.*
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.delivery.*
import hk.zenrotec.gogodriver.order.delivery.*
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The details of the selected order (as the order list selects it) open; the confirm-delivery signature row opens the pad. */
@RunWith(RobolectricTestRunner::class)
class SignatureRowTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    @Test
    fun theSelectedOrderOpensAndItsSignatureRowOpensTheSignaturePad() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val role = DeliveryOrderRole("Ann", "21234567", "Central", mapOf("en" to "Central", "zh-hk" to "中環", "zh" to "中環"), address = "1 Main Road", lat = null, lon = null, details = null, arrivalTime = null)
        val order = DeliveryOrder(7, "D7", "u-7", DeliveryOrderStatus.PICKED_UP, null, Date(), Date(), 1.0, 1.0, 1.0, 1.0, null, null, null, null, null, null, null,
            role, role, DeliveryOrderPrice(null), null, null, null, false, Date(), needDropOffCode = false)
        ((app as ZenroTecDriverApplication).applicationComponent as app.core3.AppComponent).deliveryOrderRepository.selectedOrder.value = order
        val activity = Robolectric.buildActivity(DeliveryOrderDetailsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.deliveryViewModel.pickupConfirmed.get() && activity.deliveryViewModel.photoRequired.get())
        DeliveryOrderDetailsActivity.showConfirmDeliveryFragment(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.order_frame) as DeliveryOrderConfirmDeliveryFragment
        (fragment.requireView() as android.view.ViewGroup).getChildAt(2).performClick() // the signature row (binding_3)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.signature_fragment_container) is DeliveryOrderSignatureFragment)
    }
}
