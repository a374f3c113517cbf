package hk.zenrotec.gogodriver.account

import android.net.ConnectivityManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import hk.zenrotec.gogodriver.R
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings' language row (fifthRow, shown only with more than one language, beside the language's name) opens the language chooser. */
@RunWith(RobolectricTestRunner::class)
class SettingLanguageRowTest {
    @After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    @Test fun theLanguageRowOpensTheLanguageChooser() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.single().requireView() as ViewGroup
        page.getChildAt(8).performClick() // binding_9: the row that hasLanguageSwitch shows
        shadowOf(Looper.getMainLooper()).idle()
        val title = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text
        Assert.assertEquals(activity.getString(R.string.label_language_chooser), title.toString())
    }
}
