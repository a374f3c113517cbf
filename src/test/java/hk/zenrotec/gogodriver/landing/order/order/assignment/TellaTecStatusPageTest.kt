/*
 * Runs an order-assignment driver's landing under Robolectric against an ApiStandIn, with a
 * connected Wi-Fi network and a phone location set up first, then a signed-in driver stored and
 * the landing built. Two polling loops advance the main looper and sleep in real time until the
 * wanted fragment and texts appear. The first loop checks the status page. The second runs after
 * the start tap and waits for the online PUT, the new count and the end of the spinner. The
 * helpers walk the view tree: all returns every view, and texts returns only the texts a person
 * could see.
 */
package hk.zenrotec.gogodriver.landing.order.order.assignment

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import standin.api.ApiStandIn

/**
 * An order-assignment driver (the data file's driver with "oa_driver": true) opens the landing online: the server answers
 * the order-assignment status (d2/drivers/oa_status), and the landing shows the order-assignment page with that status;
 * "Start taking orders" sends the online status, and once the server's answer is shown ("Accepted orders: 3") the spinner
 * that the tap put up is gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
class TellaTecStatusPageTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    /**
     * Pending calls are awaited first, so the stored driver is deleted only after they end.
     */
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    /**
     * Depth-first, parent before children, and hidden views are included.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    /**
     * isShown is false for a hidden view or one under a hidden parent, so a hidden branch
     * contributes no text at all.
     */
    private fun texts(v: View): List<String> = if (!v.isShown) emptyList() else ((v as? TextView)?.let { listOf(it.text.toString()) } ?: emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /**
     * replace changes the data only if the exact text "isDriver": true, is present; otherwise the
     * driver is left without oa_driver.
     */
    @Test fun theLandingShowsTheServersOrderAssignmentStatus() = ApiStandIn(ApiStandIn.defaultData()
            .replace("\"isDriver\": true,", "\"isDriver\": true, \"oa_driver\": true,")).use { api ->
        val app = RuntimeEnvironment.getApplication()
        // WorkManager may already be set up by an earlier test in the process, and initializing it
        // twice throws.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        PhoneLocation.set(22.2819, 114.1582)
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = ShadowNetwork.newInstance(1)
        // Network 1 is reported both as connected Wi-Fi NetworkInfo and, on the next line, with
        // Wi-Fi transport capabilities, so either kind of connectivity check sees it online.
        connectivity.addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        connectivity.setNetworkCapabilities(network, shadowOf(ShadowNetworkCapabilities.newInstance()).addTransportType(NetworkCapabilities.TRANSPORT_WIFI))
        CurrentDriver.updateDriver(Driver(id = 42, accessToken = "tok-ada-42", isDriver = true, tellaTecDriver = true)) // signed in, as login stores the driver
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val breakTime = app.getString(R.string.home_info_break_time, "60")
        var shown = emptyList<String>()
        // Polls at most 400 times; each round advances the looper 50 ms and sleeps 50 ms so
        // background answers can arrive. It stops early once both the fragment and the text are
        // there, and otherwise the assertions below fail with the last shown texts.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            shown = texts(activity.window.decorView)
            if (activity.supportFragmentManager.findFragmentById(R.id.landingFrame) is TellaTecFragment && breakTime in shown) break
            Thread.sleep(50)
        }
        assertTrue(api.asked.toString(), api.asked.any { it.startsWith("GET /d2/drivers/oa_status") })
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.landingFrame) is TellaTecFragment)
        assertTrue(shown.toString(), breakTime in shown)
        val windows = { android.view.WindowManagerGlobal.getInstance().windowViews }
        // Only windows other than the activity's own count, so a ProgressBar on the page itself is
        // ignored; the tap's spinner must sit in a separate window.
        val spinning = { windows().any { w -> w !== activity.window.decorView && all(w).any { it is android.widget.ProgressBar && it.isShown } } }
        // first throws if no shown view has exactly this text.
        val prepare = all(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == "Start taking orders" }
        // A width above zero shows the button was laid out, not merely present.
        assertTrue(prepare.isEnabled && prepare.width > 0)
        val online = { api.asked.any { it.startsWith("PUT /d2/drivers/oa_status") && "online" in it } }
        prepare.performClick()
        // Checked before the looper runs again, so the spinner must appear during the click
        // itself.
        assertTrue(spinning())
        // Up to 200 rounds of 50 ms, ending once the PUT was asked, the count is shown and no
        // spinner is left.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (online() && "Accepted orders: 3" in texts(activity.window.decorView) && !spinning()) break
            Thread.sleep(50)
        }
        assertTrue(api.asked.toString(), online())
        assertTrue("Accepted orders: 3" in texts(activity.window.decorView))
        assertFalse(spinning())
    }
}
