package hk.zenrotec.gogodriver.landing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.util4.getAppPreferences
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** A courier-only driver, once the network is up, puts the pick-up list in delivery mode: modeFlow gives 2, which the landing saves as DEFAULT_PAGE, and the landing shows the delivery list over the van list that the start placed. */
@RunWith(RobolectricTestRunner::class)
class LandingDriverModeTest {
    @org.junit.After fun letRequestsEnd() { CurrentDriver.deleteDriver(); hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd() }

    @Test
    fun aCourierOnlineGetsTheDeliveryMode() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        CurrentDriver.updateDriver(Driver(id = 1, accessToken = "token", isCourier = true)) // signed in as a courier
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The network comes up: the system reports a Wi-Fi network to the registered callbacks.
        val network = ShadowNetwork.newInstance(1)
        connectivity.addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        connectivity.setNetworkCapabilities(network, shadowOf(ShadowNetworkCapabilities.newInstance()).addTransportType(NetworkCapabilities.TRANSPORT_WIFI))
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        // The driver's filters come from the database on another thread: wait for the mode, at most 10 s.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (getAppPreferences(activity).getInt("DEFAULT_PAGE", 0) == 2 && activity.supportFragmentManager.findFragmentById(hk.zenrotec.gogodriver.R.id.landingFrame) is hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment) break
            Thread.sleep(50)
        }
        assertTrue(activity.tutorialViewModel.isPickEnabled.get())
        assertEquals(2, getAppPreferences(activity).getInt("DEFAULT_PAGE", 0))
        assertTrue(activity.supportFragmentManager.findFragmentById(hk.zenrotec.gogodriver.R.id.landingFrame) is hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment)
    }
}
