package hk.zenrotec.gogodriver.order.details

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.start.StartApp
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.api.ApiStandIn

/** The stand-in's data file with its active order changed by [change]. */
fun activeOrderData(change: JSONObject.() -> Unit = {}): String =
    JSONObject(ApiStandIn.defaultData()).apply { getJSONObject("orders").getJSONObject("active-3001").change() }.toString()

/** Lets the main looper run, with the clock moving, until [done] holds (at most [millis]); true when it did. */
fun waitUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        if (done()) return true
        Thread.sleep(30)
    }
    return done()
}

/** The requests of [api] that contain [part]. */
fun ApiStandIn.asked(part: String) = asked.filter { it.contains(part) }

/**
 * The order as a person opens it: the stand-in's driver signed in, the landing's My orders tab, its
 * first ongoing order tapped; the order details that the landing starts, once they show the order.
 */
fun openActiveOrder(api: ApiStandIn): OrderDetailsActivity {
    val app = RuntimeEnvironment.getApplication()
    if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    // Signed in: the driver as the sign-in answers it, read as the app reads it.
    val moshi = ((app as hk.zenrotec.gogodriver.ZenroTecDriverApplication).applicationComponent as app.core3.AppComponent).moshi.get()
    CurrentDriver.updateDriver(moshi.adapter(Driver::class.java).fromJson(api.state.getJSONObject("driver").toString()))
    val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
    StartApp.networkBack()
    landing.findViewById<View>(R.id.landingMyOrder)!!.performClick()
    var row: View? = null
    assertTrue("My orders lists the ongoing order: ${api.asked}", waitUntil { row = firstRow(landing.window.decorView); row != null })
    row!!.performClick()
    var next: android.content.Intent? = null
    assertTrue("the row opens the order", waitUntil { next = shadowOf(landing).nextStartedActivity; next?.component != null })
    val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, next).setup().get()
    // The details show the client, or, for a finished trip, the price page shows over them.
    assertTrue("the details show the order", waitUntil {
        shown(details, R.id.tvClientName) || details.supportFragmentManager.findFragmentById(R.id.order_frame) is hk.zenrotec.gogodriver.order.OrderPriceFragment })
    return details
}

private fun firstRow(view: View): View? = when {
    view is RecyclerView && view.isShown && view.childCount > 0 -> view.getChildAt(0)
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstRow(view.getChildAt(it)) }
    else -> null
}

/** Whether the screen shows the view [id] (in its top page). */
fun shown(activity: OrderDetailsActivity, id: Int): Boolean = activity.findViewById<View>(id)?.isShown == true

/** The shown view of any window whose text is [text], or null. */
fun shownText(text: String): View? {
    fun find(view: View): View? = when {
        !view.isShown -> null
        view is android.widget.TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    return android.view.WindowManagerGlobal.getInstance().let { org.robolectric.util.ReflectionHelpers.callInstanceMethod<List<View>>(it, "getWindowViews") }.asReversed().firstNotNullOfOrNull { find(it) }
}
