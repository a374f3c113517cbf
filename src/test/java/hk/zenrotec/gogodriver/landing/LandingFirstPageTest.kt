package hk.zenrotec.gogodriver.landing

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The landing screen opened with no navigation instruction shows the pick-up page before any tab is tapped. */
@RunWith(RobolectricTestRunner::class)
class LandingFirstPageTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun thePickUpPageShowsAtStart() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Offline no driver is signed in, so TellaTecModeCheck picks the van pick-order list.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.landingFrame) is VanPickOrderFragment)
    }
}
