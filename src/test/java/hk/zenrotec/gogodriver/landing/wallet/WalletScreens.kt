package hk.zenrotec.gogodriver.landing.wallet

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.login.LoginActivity
import hk.zenrotec.gogodriver.login.LoginFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/**
 * What the wallet area's tests share: the app's API stand-in (standin.api.ApiStandIn) serving a
 * test's small data text, the driver signed in through the sign-in form, and waits that let the
 * looper run until the awaited state shows.
 */
object WalletScreens {
    /** A data text for the stand-in: the signed-in driver (phone 98765432, password river7), [wallet] and [settings]. */
    fun data(wallet: String, settings: String = "{}") = """{"driver": {"id": 42, "phone_number": "+85298765432", "password": "river7",
        "nickname": "Ada Wong", "access_token": "tok-ada-42", "vehicle_type": "van", "dp_service": false},
        "settings": $settings, "orders": {}, "delivery": {}, "wallet": $wallet, "account": {}, "chat": {}}"""

    fun trust() = standin.api.ApiStandIn.trust()
    fun forget() = listOf("", "Password", "Type").forEach { System.clearProperty("javax.net.ssl.trustStore$it") }

    /** After the test: the requests end (PendingCalls) and the signed-in driver is gone. */
    fun end() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    /** Signs in through the sign-in form (offline while LoginActivity checks for Play services) and starts the landing screen it opens, online. */
    fun signIn(): LandingActivity {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        val form = (login.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment as LoginFragment
        form.binding.etLogin.setText("98765432"); form.binding.etPassword.setText("river7")
        form.binding.btnLogin.performClick()
        var next: android.content.Intent? = null
        until { next = shadowOf(login).nextStartedActivity?.takeIf { it.component?.className == LandingActivity::class.java.name } ?: next; next != null }
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        return Robolectric.buildActivity(LandingActivity::class.java, next).setup().get().also { idle() }
    }

    fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the looper run (and the app's threads answer) until [done], at most [seconds]; returns [done]. */
    fun until(seconds: Int = 30, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) { idle(); if (done()) return true; Thread.sleep(50) }
        return done()
    }

    /** A person's tap: some time after the last one (the app's click debounce is 500 ms of the clock), then the click. */
    fun tap(view: View?) { idle(600); org.junit.Assert.assertNotNull("a view to tap", view); view!!.performClick(); idle() }

    /** The page the landing shows in its frame. */
    fun page(activity: LandingActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.landingFrame)

    /** The texts shown under [view]. */
    fun texts(view: View?): List<String> = when {
        view == null || !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view under [view] whose text is [text], climbed to the clickable view that holds it (a list row). */
    fun row(view: View?, text: String): View? {
        fun find(v: View?): View? = when {
            v == null || !v.isShown -> null
            v is TextView && v.text?.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var found = find(view)
        while (found != null && !found.isClickable) found = found.parent as? View
        return found
    }

    /** The text of the landing's page. */
    fun pageTexts(activity: LandingActivity) = texts(activity.findViewById(R.id.landingFrame))
}
