/*
 * Checks offline that the landing reopens on the saved DEFAULT_PAGE. For pages 1 and 2 it writes
 * the preference, builds a fresh LandingActivity, and polls until tutorialViewModel.stateFlag and
 * the fragment in landingFrame both match the page. Then it asserts both.
 */
package hk.zenrotec.gogodriver.landing

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.*
import app.util4.getAppPreferences
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** Offline, the landing restores the saved page (DEFAULT_PAGE) of a driver who also delivers: 1 the transport filters and the van list, 2 the delivery filters and the delivery list. */
@RunWith(RobolectricTestRunner::class)
class LandingDefaultPageTest {
    /**
     * Removes the signed-in driver so no later test starts signed in, then waits for PendingCalls
     * to end.
     */
    @org.junit.After fun letRequestsEnd() { CurrentDriver.deleteDriver(); hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd() }

    @Test
    fun theSavedPageIsShownAgain() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // WorkManager.initialize throws if WorkManager is already set up, so tests sharing the
        // process initialise it only once.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        CurrentDriver.updateDriver(Driver(id = 1, accessToken = "token", isDriver = true, isCourier = true))
        for ((page, list) in listOf(1 to VanPickOrderFragment::class.java, 2 to hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment::class.java)) {
            // commit() writes synchronously, so the value is stored before the activity built
            // below reads it.
            getAppPreferences(app).edit().putInt("DEFAULT_PAGE", page).commit() // as the landing saves the driver's mode
            val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
            // Polls at most 100 times with 50 ms sleeps, about 5 s in all, idling the main looper
            // each time so posted work runs.
            for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (activity.tutorialViewModel.stateFlag.get() == page && list?.isInstance(activity.supportFragmentManager.findFragmentById(R.id.landingFrame)) != false) break; Thread.sleep(50) }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, activity.tutorialViewModel.stateFlag.get())
            if (list != null) assertTrue(list.isInstance(activity.supportFragmentManager.findFragmentById(R.id.landingFrame)))
            activity.finish()
        }
    }
}
