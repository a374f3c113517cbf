package hk.zenrotec.gogodriver.account

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.login.LoginActivity
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The settings' language row (fifthRow, shown only with more than one language, beside the language's name) opens the
 * language chooser; a picked language shows by its name in the row and the app restarts in it. The top icon closes Settings.
 */
@RunWith(RobolectricTestRunner::class)
class SettingLanguageRowTest {
    @After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    private fun settingsPage(): Pair<SettingActivity, ViewGroup> {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        return activity to activity.supportFragmentManager.fragments.single().requireView() as ViewGroup
    }
    private fun text(v: View, words: String): View? = if (v is TextView && v.isShown && v.text.toString() == words) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it), words) } }
    private fun row(v: View): View = if (v.isClickable) v else row(v.parent as View)
    @Test fun aPickedLanguageShowsByNameAndRestartsTheApp() {
        val (activity, page) = settingsPage()
        row(text(page, "English")!!).performClick() // binding_9: the row that hasLanguageSwitch shows, with the language's name
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        Assert.assertEquals(activity.getString(R.string.label_language_chooser), chooser.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        chooser.listView.performItemClick(null, 0, 0L) // 繁體中文, listed first
        shadowOf(Looper.getMainLooper()).idle()
        Assert.assertNotNull(text(page, "繁體中文")) // binding_10: the language's name
        Assert.assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
    @Test fun theTopIconClosesSettings() {
        val (activity, page) = settingsPage()
        page.getChildAt(0).performClick() // binding_1: the top icon
        shadowOf(Looper.getMainLooper()).idle()
        Assert.assertTrue(activity.isFinishing)
    }
}
