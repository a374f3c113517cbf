package hk.zenrotec.gogodriver.landing.order.order.assignment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order-assignment screen's prepare button asks for the online status (TellaTecClickListener kind 0). */
@RunWith(RobolectricTestRunner::class)
class TellaTecPrepareButtonTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun thePrepareButtonShowsTheProgressWhileTheStatusIsSent() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.deepLinkHandler.showTellaTec(null)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.landingFrame) as TellaTecFragment
        assertNull(activity.progressDialogHolder)
        fragment.tellaTecActionPrepareButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.progressDialogHolder!!.dialog.isShowing)
    }
}
