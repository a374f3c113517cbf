/*
 * Opens FilterActivity offline, with a signed-in driver and the extra-requirement filter type, and
 * recreates it through the activity controller. It then pushes true into
 * routeViewModel.dismissSubject, as Apply does. The recreated instance must store RESULT_OK and
 * finish. That can only happen if the new activity, not the discarded one, is listening to the
 * subject it shares with the surviving view model.
 */
package hk.zenrotec.gogodriver.order

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.order.ui.FilterOption
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order filter, recreated (a configuration change) while its view models live on, still closes with the options on Apply. */
@RunWith(RobolectricTestRunner::class)
class FilterRecreateTest {
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    @Test fun theRecreatedFilterClosesWithTheOptionsOnApply() {
        val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
        // With no active network, the app sees itself as offline while the screen loads.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // A signed-in driver; the @After deletes it again after pending calls end.
        CurrentDriver.updateDriver(Driver(id = 1, accessToken = "token", isDriver = true))
        val intent = Intent(app, FilterActivity::class.java).putExtra("filter_options", FilterOption())
            .putExtra("current_location", ArrayList<Region>()).putExtra("filter_type", "filter_type_extra_requirement")
            .putExtra("driving_mode_setup", true)
        val controller = Robolectric.buildActivity(FilterActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreate, controller.get() returns the new instance, so the dismiss below is
        // checked against the recreated activity.
        controller.recreate()
        val screen = controller.get()
        screen.routeViewModel.dismissSubject.onNext(true) // the Apply
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow's resultCode is whatever the activity passed to setResult.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(true, screen.isFinishing)
    }
}
