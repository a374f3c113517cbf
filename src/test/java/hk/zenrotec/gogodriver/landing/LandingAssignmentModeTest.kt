package hk.zenrotec.gogodriver.landing

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.util4.getAppPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The assignment view model's online state (ViewStateFlowCollector) switches the landing screen's assignment mode. */
@RunWith(RobolectricTestRunner::class)
class LandingAssignmentModeTest {

    @Test
    fun goingOnlineForAssignmentsTurnsTheAssignmentModeOn() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.getAppPreferences().getBoolean("is_order_assignment_mode", false))

        activity.assignmentViewModel.viewState.value = true
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.getAppPreferences().getBoolean("is_order_assignment_mode", false))
    }
}
