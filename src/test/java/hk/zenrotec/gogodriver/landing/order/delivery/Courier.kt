package hk.zenrotec.gogodriver.landing.order.delivery

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.login.LoginActivity
import hk.zenrotec.gogodriver.login.LoginFragment
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import standin.api.ApiStandIn
import java.time.Duration

/** A courier's day for the delivery tests: the data file with its driver a courier, signing in through the form, the screens the app starts. */
object Courier {
    /** The shipped data file with the signed-in driver made a courier; [change] may alter it further. */
    fun data(change: (JSONObject) -> Unit = {}) = JSONObject(ApiStandIn.defaultData()).apply {
        getJSONObject("driver").put("vehicle_type", "biker").put("dp_service", true)
        change(this)
    }.toString()

    /** Waits with the looper running (its clock moving) until [done], for up to [seconds] of real time. */
    fun idleUntil(seconds: Int = 30, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** From the launcher: types the data file's phone and password, taps Log in, and starts the landing screen the app opens; then gives the phone its network back. */
    fun signIn(): LandingActivity {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(null) // Robolectric has no Play services; the sign-in checks for them only with a network
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = (login.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment as LoginFragment
        form.binding.etLogin.setText("98765432"); form.binding.etPassword.setText("river7")
        form.binding.btnLogin.performClick()
        val landing = started(login, LandingActivity::class.java)
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        connectivity.setDefaultNetworkActive(true)
        return landing
    }

    /** On the landing screen, once its delivery list shows its rows, taps My orders and waits for the run sheet's row that shows [street], which it returns. */
    fun runSheetOrder(landing: LandingActivity, street: String): View {
        check(idleUntil(60) { first(landing.findViewById<View>(R.id.landingFrame)!!, androidx.recyclerview.widget.RecyclerView::class.java)?.childCount ?: 0 > 0 }) { "no delivery list" }
        landing.findViewById<View>(R.id.landingMyOrder)!!.performClick()
        var row: View? = null
        check(idleUntil(60) {
            val list = first(landing.findViewById<View>(R.id.landingFrame)!!, androidx.recyclerview.widget.RecyclerView::class.java)
            row = list?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { child -> withText(child, street) != null } }
            row != null
        }) { "no run sheet" }
        return row!!
    }

    /** A person's tap on [view]: its scrolling parents bring it on screen, then a touch goes down and up at its centre through its window, to whichever view is there. */
    fun tap(view: View) {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Plays Android's part when [from] starts a screen of class [type]: starts it with the app's intent. */
    fun <T : Activity> started(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        check(idleUntil { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == type.name }?.let { intent = it }; intent != null }) { "${type.simpleName} not started" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun <T : View> first(view: View, type: Class<T>): T? = when {
        type.isInstance(view) && view.isShown -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { first(view.getChildAt(it), type) }
        else -> null
    }

    /** The shown view whose text is [text]. */
    fun withText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /** Types [code] into the shown code boxes, one character a box, and taps the submit button beside them. */
    fun typeCode(activity: Activity, code: String) {
        val boxes = activity.findViewById<ViewGroup>(R.id.referenceCodeInput)!!
        for (i in 0 until boxes.childCount) (boxes.getChildAt(i) as EditText).setText(code.getOrNull(i)?.toString() ?: "")
        first(boxes.parent as View, hk.zenrotec.ui.button.Button::class.java)!!.performClick()
    }
}
