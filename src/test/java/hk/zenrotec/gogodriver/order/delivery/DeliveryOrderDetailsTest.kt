/*
 * Robolectric tests drive DeliveryOrderDetailsActivity for a picked-up delivery order that is
 * placed in the repository's selectedOrder before the activity is built. openSelectedOrder
 * prepares the shared state in a fixed order: no network, WorkManager, the order, then the
 * activity, then a drained main looper. Each test then walks the fragment tree. One reads the
 * addresses from the child tab's data binding. One counts subscribers of the validate view model's
 * lastGeoPoint before and after the details fragment is removed. One opens the confirm-delivery
 * fragment and taps its signature row.
 */
package hk.zenrotec.gogodriver.order.delivery

import android.net.ConnectivityManager
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.work.*
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.delivery.*
import hk.zenrotec.gogodriver.databinding.FragmentBlankBinding
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderDetailsBinding
import hk.zenrotec.gogodriver.order.delivery.confirmdelivery.DeliveryOrderConfirmDeliveryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

/** The details of the selected delivery order (as the order list selects it): its tab shows the order; confirming delivery asks for a signature. */
@RunWith(RobolectricTestRunner::class)
class DeliveryOrderDetailsTest {
    /**
     * Runs after every test so that calls started by one test end before the next test reuses the
     * same application.
     */
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    /**
     * The order must be in selectedOrder before buildActivity, so the screen's first pass already
     * sees it.
     */
    private fun openSelectedOrder(): DeliveryOrderDetailsActivity {
        val app = RuntimeEnvironment.getApplication()
        // A null active network makes ConnectivityManager report no connection, so the screen runs
        // offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // WorkManager.initialize throws if it is called a second time in one process, so the check
        // lets every test in the JVM pass here.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // The tests below expect "1 Main Road", "2 Nathan Road" and "Bob (29876543)", and these
        // come from these two roles.
        val shipper = DeliveryOrderRole("Ann", "21234567", "Central", mapOf("en" to "Central", "zh-hk" to "中環", "zh" to "中環"), address = "1 Main Road", lat = null, lon = null, details = null, arrivalTime = null)
        val recipient = DeliveryOrderRole("Bob", "29876543", "Kowloon", mapOf("en" to "Kowloon", "zh-hk" to "九龍", "zh" to "九龍"), address = "2 Nathan Road", lat = null, lon = null, details = null, arrivalTime = null)
        // PICKED_UP is the status the signature test relies on to get pickupConfirmed.
        val order = DeliveryOrder(7, "D7", "u-7", DeliveryOrderStatus.PICKED_UP, null, Date(), Date(), 1.0, 1.0, 1.0, 1.0, null, null, null, null, null, null, null,
            shipper, recipient, DeliveryOrderPrice(null), null, null, null, false, Date(), needDropOffCode = false)
        ((app as ZenroTecDriverApplication).applicationComponent as app.core3.AppComponent).deliveryOrderRepository.selectedOrder.value = order
        // setup() takes the activity through create, start and resume, and idle() then runs the
        // work those steps posted to the main looper.
        return Robolectric.buildActivity(DeliveryOrderDetailsActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theDetailsTabShowsTheSelectedOrdersAddresses() {
        // single() fails the test when there is no details fragment or more than one.
        val details = openSelectedOrder().supportFragmentManager.fragments.filterIsInstance<DeliveryOrderDetailsFragment>().single()
        val tab = details.childFragmentManager.fragments.filterIsInstance<DeliveryOrderDetailsTabFragment>().single()
        // getBinding returns null for a view that was not inflated through data binding, and !!
        // turns that into a failure.
        val binding = DataBindingUtil.getBinding<FragmentDeliveryOrderDetailsBinding>(tab.requireView())!!
        assertEquals("1 Main Road", binding.tvPickUpAddress.text.toString())
        assertEquals("2 Nathan Road", binding.tvDropOffAddress.text.toString())
        // The contact is the recipient's name with the phone in brackets, so "Bob" and "29876543"
        // give "Bob (29876543)".
        assertEquals("Bob (29876543)", binding.tvDropOffContact.text.toString())
    }

    @Test
    fun thePositionCheckStopsWithTheDetailsView() {
        val activity = openSelectedOrder()
        val details = activity.supportFragmentManager.fragments.filterIsInstance<DeliveryOrderDetailsFragment>().single()
        // The cast to MutableStateFlow exposes subscriptionCount, which counts the collectors now
        // attached.
        val geoPoint = FragmentBlankBinding.bind(details.requireView()).validateVm!!.lastGeoPoint as MutableStateFlow<*>
        // Exactly one collector exists while the details view is alive.
        assertEquals(1, geoPoint.subscriptionCount.value)
        // commitNow removes the fragment at once, and the idle that follows lets the collector's
        // cancellation run before the count is read.
        activity.supportFragmentManager.beginTransaction().remove(details).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, geoPoint.subscriptionCount.value)
    }

    @Test
    fun aPickedUpOrdersSignatureRowOpensTheSignaturePad() {
        val activity = openSelectedOrder()
        // These two flags are the precondition for the confirm page to show the signature row at
        // the index that is tapped below.
        assertTrue(activity.deliveryViewModel.pickupConfirmed.get() && activity.deliveryViewModel.photoRequired.get())
        DeliveryOrderDetailsActivity.showConfirmDeliveryFragment(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if order_frame holds any other page.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.order_frame) as DeliveryOrderConfirmDeliveryFragment
        (fragment.requireView() as android.view.ViewGroup).getChildAt(2).performClick() // the signature row (binding_3)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.signature_fragment_container) is DeliveryOrderSignatureFragment)
    }
}
