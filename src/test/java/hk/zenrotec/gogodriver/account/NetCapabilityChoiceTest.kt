/*
 * Signs in a stored driver, opens the remove-net screen with no active network, and finds its
 * views by walking the whole page tree rather than by id. The second FrameLayout is clicked as an
 * option, the view model's value is checked, then the page's only app Button submits. Success is
 * judged only from the Robolectric log, by polling for the PUT request line. The two @After
 * methods wait for pending calls and delete the stored driver, so the next test starts signed out.
 */
package hk.zenrotec.gogodriver.account

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.order.RemoveNet
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The remove-net screen: a picked option and the submit button send the app's profile update (its request line in the app's HTTP log). */
@RunWith(RobolectricTestRunner::class)
class NetCapabilityChoiceTest {
    @After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    @After fun signOut() = CurrentDriver.deleteDriver()
    /**
     * Depth-first list of the view and all its descendants, each parent before its children; a
     * view that is not a ViewGroup yields just itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    @Test fun aPickedOptionIsSent() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        CurrentDriver.updateDriver(Driver(id = 1, accessToken = "token", isDriver = true))
        val activity = Robolectric.buildActivity(NetCapabilityUpdateActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.single().requireView()
        // Index 1 depends on the order of FrameLayouts in the layout, so adding or moving a
        // FrameLayout above the options changes which option is clicked; the assertion below
        // catches that.
        views(page).filterIsInstance<FrameLayout>()[1].performClick() // the second option: half
        Assert.assertEquals(RemoveNet.HALF, activity.viewModel.removeNet.get())
        // single fails if the page holds no app Button or more than one.
        views(page).single { it is hk.zenrotec.ui.button.Button }.performClick()
        val sent = { ShadowLog.getLogs().any { it.msg.startsWith("--> PUT https://localhost/d2/user/profile") } }
        // Polls up to 100 times, 50 ms apart (about 5 seconds), idling the main looper between
        // checks so the request's callbacks can run; the assertion then checks one last time.
        for (i in 0 until 100) { if (sent()) break; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        Assert.assertTrue(sent())
    }
}
