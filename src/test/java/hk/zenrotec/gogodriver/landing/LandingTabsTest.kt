package hk.zenrotec.gogodriver.landing

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.dashboard.DashboardFragment
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tap on a tab of the landing screen's bottom navigation shows that tab's page in the one frame, in place of the last; the app bar hides for the wallet's title page and shows again for the dashboard after it. */
@RunWith(RobolectricTestRunner::class)
class LandingTabsTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun eachTabTappedShowsItsPage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.landingMyOrder)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.landingFrame) is MyOrderFragment)
        // The wallet (after its flag lookup, up to 2 s offline) gives only a title: the app bar hides.
        activity.findViewById<android.view.View>(R.id.landingWallet)!!.performClick()
        for (i in 0 until 150) { if (activity.supportFragmentManager.findFragmentById(R.id.landingFrame) is WalletFragment) break; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.landingFrame) is WalletFragment && !activity.supportActionBar!!.isShowing)
        // The dashboard takes the same frame and sets its own toolbar view: the bar shows again, with its spinner and the drawer button.
        activity.findViewById<android.view.View>(R.id.landingDashboard)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.landingFrame) is DashboardFragment)
        assertTrue(activity.supportFragmentManager.fragments.none { it is WalletFragment })
        assertTrue(activity.supportActionBar!!.isShowing && activity.findViewById<android.view.View>(R.id.toolbarSpinner)!!.isShown && activity.findViewById<android.view.View>(R.id.tabLogistics)!!.isShown)
        // Offline no driver is signed in, so the pick-up tab shows the van pick-order list.
        activity.findViewById<android.view.View>(R.id.landingPickUp)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.landingFrame) is VanPickOrderFragment)
    }
}
