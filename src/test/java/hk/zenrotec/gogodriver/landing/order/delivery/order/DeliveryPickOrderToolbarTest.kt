/*
 * Builds an offline landing, shows the delivery pick-order list, then emits a driver into
 * pickOrderContainerViewModel.driverFlow. After idling the main looper, the test checks that the
 * toolbar's SegmentedControl has been given an adapter.
 */
package hk.zenrotec.gogodriver.landing.order.delivery.order

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.landing.LandingActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl

/** The delivery pick-order list, while resumed, sets up its order-type segments for the driver it is handed (PickOrderEventCollector kind 8). */
@RunWith(RobolectricTestRunner::class)
class DeliveryPickOrderToolbarTest {
    /**
     * Lets calls started by the test end before the next one.
     */
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test fun aDriversListSetsUpItsOrderTypeSegments() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // initialize throws if WorkManager is already set up in this process, hence the check.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        activity.deepLinkHandler.showDeliveryPickOrder(null)
        // Commits the fragment transaction so landingFrame holds the list for the cast below.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.landingFrame) as DeliveryPickOrderFragment
        // As the list's onResume hands on the signed-in driver (DriverStatusEmitter).
        fragment.pickOrderContainerViewModel.driverFlow.tryEmit(Driver(id = 3, accessToken = "t", isDriver = true))
        // Lets the driverFlow collector run on the main looper before the adapter is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The only check is that an adapter is set; a missing segmented_control view fails with a
        // null-pointer exception instead.
        assertNotNull(activity.findViewById<SegmentedControl>(R.id.segmented_control)!!.adapter)
    }
}
