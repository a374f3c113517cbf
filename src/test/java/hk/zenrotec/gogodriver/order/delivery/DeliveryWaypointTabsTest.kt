/*
 * Robolectric tests cover the waypoint tab strip of DeliveryOrderDetailsActivity and
 * DeliveryOrderRole.localizedName. The tab test selects an order with two waypoint roles and
 * builds the activity. It moves the clock 3 s so the tabs fill, then checks the texts of tabs 1
 * and 2 and taps tab 2 and then tab 0. Each tap is checked by the fragment type that order_frame
 * then holds. The second test builds one role without its map of names.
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

/** The delivery details' waypoint tabs: each shows its waypoint's region, and a tapped tab shows its page (details, or the map). */
@RunWith(RobolectricTestRunner::class)
class DeliveryWaypointTabsTest {
    /**
     * Waits after each test so calls started here do not run into the next test.
     */
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test fun aTappedWaypointTabShowsItsPage() {
        val app = RuntimeEnvironment.getApplication()
        // The network is off, so the screen works offline, as in the other delivery details tests.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // WorkManager can be initialised only once per process, hence the check.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // Each role's only "en" name equals its region, so the tabs are expected to read "Central"
        // and "Kowloon".
        val role = { n: String, r: String -> DeliveryOrderRole(n, "21234567", r, mapOf("en" to r), address = "1 $r Road", lat = 22.3, lon = 114.2, details = null, arrivalTime = null) }
        ((app as ZenroTecDriverApplication).applicationComponent as app.core3.AppComponent).deliveryOrderRepository.selectedOrder.value =
            DeliveryOrder(9, "D9", "u-9", DeliveryOrderStatus.PICKED_UP, null, Date(), Date(), 1.0, 1.0, 1.0, 1.0, null, null, null, null, null, null, null,
                role("Ann", "Central"), role("Bob", "Kowloon"), DeliveryOrderPrice(null), null, "cash", "shipper", false, Date(), needDropOffCode = false)
        // Unlike the other tests there is no idle() here, because the longer idleFor below drains
        // the main looper too.
        val activity = Robolectric.buildActivity(DeliveryOrderDetailsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)) // the flag lookup, then the screen's content collectors
        val tabs = activity.binding.tabWaypoints
        // Tab 0 is left out because it is the details tab, not a waypoint.
        assertEquals(listOf("Central", "Kowloon"), listOf(tabs.getTabAt(1)!!.text.toString(), tabs.getTabAt(2)!!.text.toString()))
        // The recipient's tab opens a map page, just as the shipper's tab does.
        tabs.getTabAt(2)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.order_frame) is DeliveryOrderMapFragment)
        // Tab 0 puts the details fragment back into order_frame, so the tabs switch both ways.
        tabs.getTabAt(0)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.order_frame) is DeliveryOrderDetailsFragment)
    }

    /**
     * The call leaves out the map of localised names, so its default applies, and localizedName
     * falls back to the zone name "Central".
     */
    @Test fun aZoneWithoutLocalizedNamesShowsItsZoneName() =
        assertEquals("Central", DeliveryOrderRole("Ann", null, "Central", address = "1 Main Road", lat = null, lon = null, details = null, arrivalTime = null).localizedName)
}
