package hk.zenrotec.gogodriver.landing

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The wallet's title page hides the app bar; the dashboard tapped after it shows the bar again, with its spinner and the drawer button. */
@RunWith(RobolectricTestRunner::class)
class LandingAppBarTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun dashboardAfterWalletShowsItsBar() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.landingWallet)!!.performClick()
        for (i in 0 until 150) { if (activity.supportFragmentManager.findFragmentById(R.id.landingFrame) is WalletFragment) break; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.supportActionBar!!.isShowing)
        activity.findViewById<android.view.View>(R.id.landingDashboard)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportActionBar!!.isShowing)
        assertTrue(activity.findViewById<android.view.View>(R.id.toolbarSpinner)!!.isShown)
        assertTrue(activity.findViewById<android.view.View>(R.id.tabLogistics)!!.isShown)
    }
}
