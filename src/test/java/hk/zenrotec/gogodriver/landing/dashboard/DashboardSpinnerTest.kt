package hk.zenrotec.gogodriver.landing.dashboard

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.Spinner
import androidx.work.*
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.dashboard.rating.RatingFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** The dashboard's toolbar spinner shows the picked tab's page (position 1: the rating page). */
@RunWith(RobolectricTestRunner::class)
class DashboardSpinnerTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun aPickedTabShowsItsPage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.landingDashboard)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dashboard = activity.supportFragmentManager.findFragmentById(R.id.lo_content) as DashboardFragment
        val spinner = activity.findViewById<Spinner>(R.id.toolbarSpinner)!!
        spinner.setSelection(1)
        spinner.measure(1080, 200); spinner.layout(0, 0, 1080, 200) // a picked item is reported at the next layout
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dashboard.childFragmentManager.findFragmentById(R.id.fragment_container) is RatingFragment)
    }
}
