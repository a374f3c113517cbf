package hk.zenrotec.gogodriver.login

import android.net.ConnectivityManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.work.*
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.LandingActivity
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import standin.api.ApiStandIn
import java.util.concurrent.*

/** The sign-in form (splash, then LoginFragment) sends the typed phone and password to the app's API (its stand-in); a good answer stores the driver and opens the landing screen. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust(); @AfterClass @JvmStatic fun forget() = LocalApi.forget() }
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    @Test fun aGoodAnswerStoresTheDriverAndOpensTheLanding() = ApiStandIn("""{"driver":{"id":7,"phone_number":"+85291234567",
            "password":"secret","nickname":"Ken","access_token":"tok7","vehicle_type":"van","dp_service":false}}""").use { api ->
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null) // no Play services check
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment as LoginFragment
        form.binding.etLogin.setText("91234567"); form.binding.etPassword.setText("secret")
        form.binding.btnLogin.performClick()
        var opened: String? = null
        for (i in 0 until 400) { shadowOf(Looper.getMainLooper()).idle(); opened = shadowOf(activity).nextStartedActivity?.component?.className ?: opened
            if (opened != null) break; CountDownLatch(1).await(50, TimeUnit.MILLISECONDS) }
        // The app may ask for its server settings before the sign-in, so the sign-in is looked for among the requests asked.
        Assert.assertTrue(api.asked.toString(), api.asked.any { it.startsWith("POST /d2/user/authorize {\"locale\":\"en_HK\",\"phone_number\":\"91234567\",\"password\":\"secret\"") })
        Assert.assertEquals("tok7", CurrentDriver.driver?.accessToken)
        Assert.assertEquals(LandingActivity::class.java.name, opened)
    }
}
