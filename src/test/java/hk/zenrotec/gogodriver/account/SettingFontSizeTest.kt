/*
 * Picks a font size in Settings and follows it through the restart. The test signs in a stored
 * driver with no active network, clicks the second clickable row, and chooses list item 2 in the
 * dialog that opens. The restart is seen as a started LoginActivity. A second SettingActivity is
 * then built from scratch, so the size it shows must come from what was saved, not from the first
 * activity's state.
 */
package hk.zenrotec.gogodriver.account

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.login.LoginActivity
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings' font size: a size picked in its chooser is saved, the app restarts, and the next screen takes the size and shows it. */
@RunWith(RobolectricTestRunner::class)
class SettingFontSizeTest {
    @After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    @After fun signOut() = CurrentDriver.deleteDriver()
    /**
     * Collects clickable, shown FrameLayouts and does not look inside them, so a clickable frame
     * nested in a row is not counted as a row of its own; the order is the layout order.
     */
    private fun rows(v: View): List<View> = if (v is FrameLayout && v.isClickable && v.isShown) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } } ?: emptyList()
    @Test fun aPickedFontSizeIsSavedAndReadBack() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        CurrentDriver.updateDriver(Driver(id = 1, accessToken = "token", isDriver = true))
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.single().requireView()
        rows(page)[1].performClick() // the font-size row (FragmentSettingBindingImpl: fourthRow)
        // Lets the row's click handler run and show its dialog before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2L) // 1.25
        // Runs the item's handler, which saves the size and starts the next screen.
        shadowOf(Looper.getMainLooper()).idle()
        Assert.assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // A fresh activity must read 1.25 both into its resource configuration and into its view
        // model; either check alone could pass on stale state.
        val next = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        Assert.assertEquals(1.25f, next.resources.configuration.fontScale)
        Assert.assertEquals(1.25f, next.viewModel.fontSize.get())
    }
}
