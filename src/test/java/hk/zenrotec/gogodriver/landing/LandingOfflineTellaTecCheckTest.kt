/*
 * Records every exception that escapes on the test thread, then opens the landing offline with a
 * signed-in driver. It goes to the my-orders tab and taps the empty state's button. It lets the
 * failing request and its callbacks run before asserting that the record is empty.
 */
package hk.zenrotec.gogodriver.landing

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** Offline, a signed-in driver's "find orders" (my orders, empty) runs the TellaTec status check (processIntentAsync); its failed request crashes nothing. */
@RunWith(RobolectricTestRunner::class)
class LandingOfflineTellaTecCheckTest {
    @After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    @After fun signOut() = CurrentDriver.deleteDriver()
    @Test fun aFailedStatusCheckLeavesNoUncaughtException() {
        val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        // Under Robolectric the main looper runs on the test thread, so exceptions thrown by
        // posted main-thread work reach this handler.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        CurrentDriver.updateDriver(Driver(id = 1, accessToken = "token", isDriver = true)) // signed in, as login does
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.landingMyOrder)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentById(R.id.landingFrame) as MyOrderFragment).binding.tvEmptyStateButton.performClick()
        // About 3 s of 30 ms sleeps, each followed by idling, so the background request can fail
        // and post its result back.
        for (i in 0 until 100) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idle() }
        hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
        // Runs whatever the ended calls posted last to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        Assert.assertEquals(emptyList<Throwable>(), uncaught.toList())
    }
}
