package hk.zenrotec.gogodriver.account

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.VehicleInformation
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.data.order.VehicleType
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** A van driver's account screen shows the living-region and remove-net rows (Hong Kong's settings), the latter in the words of the driver's option, and each opens its picker. */
@RunWith(RobolectricTestRunner::class)
class AccountRowsTest {
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }
    private fun rows(v: View): List<View> = if (v is FrameLayout && v.isClickable && v.isShown) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } } ?: emptyList()
    private fun texts(v: View): List<String> = if (v is android.widget.TextView) listOf(v.text.toString()) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
    @Test fun livingRegionAndRemoveNetRowsOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        CurrentDriver.updateDriver(Driver(id = 1, accessToken = "token", isDriver = true,
            vehicleInformation = VehicleInformation(1, VehicleType.VAN, "Toyota", "2019", "AB1234", RemoveNet.NONE)))
        val screens = listOf(LivingRegionChangeActivity::class.java.name to 10001, NetCapabilityUpdateActivity::class.java.name to 3874)
        for ((k, expected) in screens.withIndex()) {
            val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
            // The profile fetch fails offline and binds the signed-in driver (on the IO dispatcher).
            for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (rows(activity.window.decorView).size == 2) break; Thread.sleep(20) }
            // The remove-net row reads the option that the driver picked on its screen.
            if (k == 1) Assert.assertEquals(activity.getString(R.string.net_capability_none), texts(rows(activity.window.decorView)[k]).last())
            rows(activity.window.decorView)[k].performClick()
            shadowOf(Looper.getMainLooper()).idle(); val started = shadowOf(activity).nextStartedActivityForResult
            Assert.assertEquals(expected, started.intent.component?.className to started.requestCode)
            activity.finish()
        }
    }
}
