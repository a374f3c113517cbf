package hk.zenrotec.gogodriver.landing

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The jobs that LaunchLandingJobsAction starts while the landing screen is resumed. */
@RunWith(RobolectricTestRunner::class)
class LandingResumedJobsTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    /** An order that the driving-mode view model loaded (FourthLandingJob) opens the order details. */
    @Test
    fun anOrderLoadedByDrivingModeOpensTheOrderDetails() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
            .apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // An empty instance stands for the loaded order: the collector reads none of its fields.
        assertTrue(activity.dashboardViewModel.orderDetailsFlow.tryEmit(unsafe.allocateInstance(DetailedOrder::class.java) as DetailedOrder))
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("order_accepted_by_driving_mode", false))
    }
}
