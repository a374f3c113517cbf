package hk.zenrotec.gogodriver.order

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.view.menu.MenuBuilder
import app.order.ui.CancelReasonDialogFragment
import app.order.ui.ReleaseReasonDialogFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order menu's release and cancel items open their reason pickers (offline, once the server config has fallen back to the default); a cancel reason confirmed sends the order's cancel request. */
@RunWith(RobolectricTestRunner::class)
class OrderMenuReasonsTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun releaseAndCancelOpenTheirReasonPickers() {
        val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val component = app.applicationComponent as app.core3.AppComponent
        component.orderRequestRepository2().selectedOrderFlowSource.value =
            component.moshi.get().adapter(CompleteOrder::class.java).fromJson(javaClass.getResource("active_order.json")!!.readText())
        val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java).setup().get()
        fun tap(id: Int, tag: String): Any? {
            val menu = MenuBuilder(activity).also { activity.onCreateOptionsMenu(it) }
            activity.onOptionsItemSelected(menu.findItem(id))
            val deadline = System.currentTimeMillis() + 60_000 // the menu first waits for the server config (offline: five tries, then the default), release then for a flag (2 s)
            while (activity.supportFragmentManager.findFragmentByTag(tag) == null && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50) }
            return activity.supportFragmentManager.findFragmentByTag(tag)
        }
        assertTrue(tap(R.id.action_release_order, "release_order") is ReleaseReasonDialogFragment)
        val cancel = tap(R.id.action_cancel_order, "cancel_order") as CancelReasonDialogFragment
        // A reason picked and confirmed: the order's cancel request goes out (the app's request log).
        val dialog = cancel.dialog as androidx.appcompat.app.AlertDialog
        fun radios(v: android.view.View): List<android.widget.RadioButton> = if (v is android.widget.RadioButton) listOf(v) else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { radios(g.getChildAt(it)) } } ?: emptyList()
        radios(dialog.window!!.decorView).first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val uuid = component.orderRequestRepository2().selectedOrder!!.uuid
        var sent = false
        for (i in 0 until 200) { sent = org.robolectric.shadows.ShadowLog.getLogs().any { it.msg.startsWith("-->") && it.msg.contains(uuid) }; if (sent) break; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }
        assertTrue(sent)
    }
}
