/*
 * Opens LandingActivity with no active network and shows the delivery pick-order list through its
 * deep-link handler. It then pushes values straight into the fragment's view-model and repository
 * flows. Each test idles the main looper so the fragment's collectors run before
 * swipeRefreshLayout is checked.
 */
package hk.zenrotec.gogodriver.landing.order.delivery.order

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.landing.LandingActivity
import org.junit.Assert
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The delivery pick-order list, opened on the landing screen offline, follows the driver's status while resumed. */
@RunWith(RobolectricTestRunner::class)
class DeliveryPickOrderStatusTest {
    /**
     * Lets calls started by a test end before the next test begins.
     */
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    private fun openList(): DeliveryPickOrderFragment {
        val app = RuntimeEnvironment.getApplication()
        // Null active network info makes ConnectivityManager report the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // WorkManager.initialize throws when called a second time, so the check lets it run only
        // once.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // Idling afterwards runs the pending fragment transaction; without it, findFragmentById
        // would not yet find the list, and the cast would throw.
        activity.deepLinkHandler.showDeliveryPickOrder(null)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.landingFrame) as DeliveryPickOrderFragment
    }

    @Test fun aPageLoadShowsTheRefreshIndicator() {
        val fragment = openList()
        // The idle below lets the collector on the main looper act on the emitted value before the
        // assertion.
        fragment.viewModel.onlineEvents.tryEmit(true) // as loadDeliveryOrders does when a load starts
        shadowOf(Looper.getMainLooper()).idle()
        Assert.assertTrue(fragment.binding.swipeRefreshLayout.isRefreshing)
    }

    @Test fun goingOfflineStopsTheListsRefresh() {
        val fragment = openList()
        fragment.binding.swipeRefreshLayout.isRefreshing = true
        // As DriverRepository2 sends a status the server reports.
        fragment.driverRepository2.driverStatusFlow.value = DriverStatus.OFFLINE
        // Runs the fragment's status collector so the refresh indicator can be stopped before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        Assert.assertFalse(fragment.binding.swipeRefreshLayout.isRefreshing)
    }
}
