/*
 * Opens LoginActivity in Robolectric offline and checks that the app starts in English. It then
 * sends a down and an up touch at the centre of the 繁體中文 label to the rgLanguage control. Next it
 * idles the main looper until the activity finishes. The test checks that configManager holds
 * traditional Chinese, that user_language in gogovandriver_pref holds that locale's code, and that
 * the activity is finishing. withText returns the first view, depth-first, that is a TextView with
 * exactly the given text.
 */
package hk.zenrotec.gogodriver.login

import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.work.*
import app.settings.AppLocale
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** The sign-in form's language buttons: a tap on 繁體中文 goes to the screen's localeChanges, which saves the language and relaunches the screen in it. */
@RunWith(RobolectricTestRunner::class)
class SignInLanguageTest {
    @After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    private fun withText(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), text) } }

    @Test fun aTappedLanguageIsApplied() {
        val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // WorkManager throws if initialized twice in one process, so it is set up only when no
        // earlier test has done it.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment as LoginFragment
        Assert.assertEquals(AppLocale.ENGLISH, app.configManager.language)
        // A tap (down and up) on the segment, which the segmented control reads from its touches.
        val segments = form.binding.rgLanguage; val label = withText(segments, "繁體中文")!!
        // Touch coordinates are relative to the control, so the label's window position minus the
        // control's, plus half the label's size, gives the label's centre. For example, a label at
        // window x 300, 200 wide, in a control at x 100 gives x 300.
        val at = IntArray(2).also { label.getLocationInWindow(it) }; val from = IntArray(2).also { segments.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            segments.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (at[0] - from[0] + label.width / 2).toFloat(), (at[1] - from[1] + label.height / 2).toFloat(), 0))
        // Polls at most 100 times with 50 ms sleeps, about 5 seconds, and stops early once the
        // activity is finishing.
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (activity.isFinishing) break; Thread.sleep(50) }
        Assert.assertEquals(AppLocale.TRADITIONAL_CHINESE, app.configManager.language)
        // The default of -1 makes this fail if user_language was never written.
        Assert.assertEquals(AppLocale.TRADITIONAL_CHINESE.code, app.getSharedPreferences("gogovandriver_pref", 0).getInt("user_language", -1))
        Assert.assertTrue("relaunched in the language", activity.isFinishing)
    }
}
