/*
 * Robolectric tests check the map tab and the toolbar menu of DeliveryOrderDetailsActivity for a
 * selected picked-up order. openSelectedOrder prepares state the same way as
 * DeliveryOrderDetailsTest. Here both roles come from one lambda and have coordinates, and the
 * order carries "cash" and "shipper" in its payment fields. The map test moves the clock before it
 * selects a waypoint tab. The menu test rebuilds the options menu and then reads the toolbar's
 * items.
 */
package hk.zenrotec.gogodriver.order.delivery

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.*
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.delivery.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The delivery details' map tab and menu, for the selected (picked-up) delivery order. */
@RunWith(RobolectricTestRunner::class)
class DeliveryOrderDetailsViewsTest {
    /**
     * Waits after each test for calls that the test started, so they do not overlap the next test.
     */
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    private fun openSelectedOrder(): DeliveryOrderDetailsActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // For a region r the lambda gives an address of "1 r Road", for example "1 Central Road".
        // The region is the zone name and also its only "en" name. Latitude 22.3 and longitude
        // 114.2 are non-null here.
        val role = { n: String, r: String -> DeliveryOrderRole(n, "21234567", r, mapOf("en" to r), address = "1 $r Road", lat = 22.3, lon = 114.2, details = null, arrivalTime = null) }
        val order = DeliveryOrder(7, "D7", "u-7", DeliveryOrderStatus.PICKED_UP, null, Date(), Date(), 1.0, 1.0, 1.0, 1.0, null, null, null, null, null, null, null,
            role("Ann", "Central"), role("Bob", "Kowloon"), DeliveryOrderPrice(null), null, "cash", "shipper", false, Date(), needDropOffCode = false)
        ((app as ZenroTecDriverApplication).applicationComponent as app.core3.AppComponent).deliveryOrderRepository.selectedOrder.value = order
        // The activity is built only after the order is selected, and idle() then drains what its
        // lifecycle posted.
        return Robolectric.buildActivity(DeliveryOrderDetailsActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test fun thePickUpTabShowsTheMap() {
        val activity = openSelectedOrder()
        // loadDeliveryContent starts the tab collector once the EPOD flag lookup gives up (2 s offline).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        // Index 1 is the first waypoint tab, because index 0 holds the details page, as
        // DeliveryWaypointTabsTest shows.
        activity.deliveryViewModel.selectWaypointTab(1)
        shadowOf(Looper.getMainLooper()).idle()
        val map = activity.supportFragmentManager.findFragmentById(R.id.order_frame) as DeliveryOrderMapFragment
        // mapFragment is non-null only once the map page has set it up.
        assertNotNull(map.mapFragment)
        // Exactly one child means the map view is attached to its container, and no more than
        // once.
        assertTrue(map.requireView().findViewById<android.view.ViewGroup>(R.id.mapViewContainer)!!.childCount == 1)
    }

    @Test fun theMenuOffersContactSupport() {
        val activity = openSelectedOrder()
        // invalidateOptionsMenu asks for the toolbar menu to be rebuilt, and the idle runs that
        // rebuild before the items are read.
        activity.invalidateOptionsMenu()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.binding.toolbar.menu
        assertTrue(menu.findItem(R.id.action_contact_support).isVisible)
        assertTrue(menu.findItem(R.id.action_help).isVisible)
    }
}
