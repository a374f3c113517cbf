package hk.zenrotec.gogodriver.login

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.work.*
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.LandingActivity
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import standin.api.ApiStandIn
import java.util.concurrent.*

/** The sign-in form (splash, then LoginFragment) sends the typed phone and password to the app's API (its stand-in, serving one driver); a good answer stores the driver and opens the landing screen, a refusal shows the form's error. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust(); @AfterClass @JvmStatic fun forget() = LocalApi.forget() }
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }
    private val data = """{"driver":{"id":7,"phone_number":"+85291234567","password":"secret","nickname":"Ken","access_token":"tok7","vehicle_type":"van","dp_service":false}}"""

    /** Types the phone and password into the launcher's form and taps Log in; then runs the main looper until [done] (at most 20 s). */
    private fun signIn(phone: String, password: String, done: (LoginActivity) -> Boolean): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null) // no Play services check
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment as LoginFragment
        form.binding.etLogin.setText(phone); form.binding.etPassword.setText(password)
        form.binding.btnLogin.performClick()
        for (i in 0 until 400) { shadowOf(Looper.getMainLooper()).idle(); if (done(activity)) break; CountDownLatch(1).await(50, TimeUnit.MILLISECONDS) }
        return activity
    }

    @Test fun aGoodAnswerStoresTheDriverAndOpensTheLanding() = ApiStandIn(data).use { api ->
        var opened: String? = null
        signIn("91234567", "secret") { opened = shadowOf(it).nextStartedActivity?.component?.className ?: opened; opened != null }
        // The app may ask for its server settings before the sign-in, so the sign-in is looked for among the requests asked.
        Assert.assertTrue(api.asked.toString(), api.asked.any { it.startsWith("POST /d2/user/authorize {\"locale\":\"en_HK\",\"phone_number\":\"91234567\",\"password\":\"secret\"") })
        Assert.assertEquals("tok7", CurrentDriver.driver?.accessToken)
        Assert.assertEquals(LandingActivity::class.java.name, opened)
    }

    @Test fun aRefusedPasswordShowsTheFormsErrorAndOpensNothing() = ApiStandIn(data).use {
        val error = RuntimeEnvironment.getApplication().getString(R.string.login_error_fragment_password)
        val activity = signIn("91234567", "wrong1") { error in texts(it.window.decorView) }
        Assert.assertTrue(texts(activity.window.decorView).toString(), error in texts(activity.window.decorView))
        Assert.assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.component?.className == LandingActivity::class.java.name })
        Assert.assertNull(CurrentDriver.driver)
    }

    private fun texts(v: View): List<String> = ((v as? TextView)?.let { listOf(it.text.toString()) } ?: emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
