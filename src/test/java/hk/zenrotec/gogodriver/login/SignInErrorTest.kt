/*
 * Starts LoginActivity in Robolectric with no active network and with WorkManager set up. It finds
 * LoginFragment as the NavHostFragment's primary child, types the phone "123" with a password and
 * taps login. After idling the main looper, it looks for the phone-format error among all TextView
 * texts under the window's decor view, where the snackbar is drawn. texts walks the tree
 * depth-first, taking a TextView's own text and then each ViewGroup child's.
 */
package hk.zenrotec.gogodriver.login

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.work.*
import hk.zenrotec.gogodriver.R
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** The sign-in form's error message (LoginViewModel.messageState) shows as a snackbar: here the phone-format error of a short phone. */
@RunWith(RobolectricTestRunner::class)
class SignInErrorTest {
    @After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    private fun texts(v: View): List<String> = ((v as? TextView)?.let { listOf(it.text.toString()) } ?: emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    @Test fun aShortPhoneShowsTheFormatError() {
        val app = RuntimeEnvironment.getApplication()
        // A null active network makes the device report no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // WorkManager can be initialized only once per process and throws on a second call, hence
        // the isInitialized guard.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment as LoginFragment
        form.binding.etLogin.setText("123"); form.binding.etPassword.setText("secret")
        form.binding.btnLogin.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Assert.assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.login_error_phone_format)))
    }
}
