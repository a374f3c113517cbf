/*
 * Builds several activities under Robolectric and checks that each one's first fragment has a view
 * placed under a parent. It then recreates the web app screen and checks that a close request from
 * the fragment in its container still finishes the new activity. Both tests make the device
 * offline and initialise WorkManager before building any screen.
 */
package hk.zenrotec.gogodriver.start

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.web.WebAppActivity
import hk.zenrotec.gogodriver.web.ui.WebAppFragment

/** The screens that place their page in a container of their own layout show that page. */
@RunWith(RobolectricTestRunner::class)
class ContainerScreensTest {
    @org.junit.After fun letRequestsEnd() = PendingCalls.awaitEnd()

    @Test
    fun eachScreenShowsItsPageInItsContainer() {
        val app = RuntimeEnvironment.getApplication()
        // A null active network makes the device look offline while the screens are set up.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // WorkManager may be initialised only once per process, so the check skips the call when
        // it is already set up.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        listOf(
            "login.password.PasswordResetActivity", "contentpage.ContentPageActivity", "web.WebAppActivity",
            "webview.WebViewActivity", "landing.order.history.RecordFilterActivity",
            "account.NetCapabilityUpdateActivity", "order.contractorder.ContractedOrderActivity",
        ).forEach { name ->
            val type = Class.forName("hk.zenrotec.gogodriver.$name").asSubclass(FragmentActivity::class.java)
            // setup runs create, start and resume; idling the main looper then lets posted
            // fragment transactions finish before the fragments are read.
            val activity = Robolectric.buildActivity(type).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val page = activity.supportFragmentManager.fragments.firstOrNull()
            // A page view with a parent has been placed in the screen's layout; the class name
            // labels which screen failed.
            assertNotNull(name, page?.view?.parent)
        }
    }

    @Test
    fun theWebAppClosesOnItsRequestAfterTheScreenIsRecreated() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val screen = Robolectric.buildActivity(WebAppActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Turned, as a phone is: the activity is made anew and keeps the page it held.
        val activity = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.container) as WebAppFragment
        // Calls the fragment's close handler directly with Unit, as a request from the page would,
        // on the recreated activity's fragment.
        WebAppFragment.onCloseRequested(page, Unit)
        assertTrue(activity.isFinishing)
    }
}
