package hk.zenrotec.gogodriver.order.delivery

import android.net.ConnectivityManager
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.work.*
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.delivery.*
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderDetailsBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The details tab of the selected delivery order (as the order list selects it) shows that order's pick-up and drop-off. */
@RunWith(RobolectricTestRunner::class)
class DetailsTabBindsOrderTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    @Test
    fun theDetailsTabShowsTheSelectedOrdersAddresses() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val shipper = DeliveryOrderRole("Ann", "21234567", "Central", mapOf("en" to "Central", "zh-hk" to "中環", "zh" to "中環"), address = "1 Main Road", lat = null, lon = null, details = null, arrivalTime = null)
        val recipient = DeliveryOrderRole("Bob", "29876543", "Kowloon", mapOf("en" to "Kowloon", "zh-hk" to "九龍", "zh" to "九龍"), address = "2 Nathan Road", lat = null, lon = null, details = null, arrivalTime = null)
        val order = DeliveryOrder(7, "D7", "u-7", DeliveryOrderStatus.PICKED_UP, null, Date(), Date(), 1.0, 1.0, 1.0, 1.0, null, null, null, null, null, null, null,
            shipper, recipient, DeliveryOrderPrice(null), null, null, null, false, Date(), needDropOffCode = false)
        ((app as ZenroTecDriverApplication).applicationComponent as app.core3.AppComponent).deliveryOrderRepository.selectedOrder.value = order
        val activity = Robolectric.buildActivity(DeliveryOrderDetailsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val details = activity.supportFragmentManager.fragments.filterIsInstance<DeliveryOrderDetailsFragment>().single()
        val tab = details.childFragmentManager.fragments.filterIsInstance<DeliveryOrderDetailsTabFragment>().single()
        val binding = DataBindingUtil.getBinding<FragmentDeliveryOrderDetailsBinding>(tab.requireView())!!
        assertEquals("1 Main Road", binding.tvPickUpAddress.text.toString())
        assertEquals("2 Nathan Road", binding.tvDropOffAddress.text.toString())
        assertEquals("Bob (29876543)", binding.tvDropOffContact.text.toString())
    }
}
