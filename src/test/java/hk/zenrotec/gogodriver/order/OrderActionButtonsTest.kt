package hk.zenrotec.gogodriver.order

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The order details' start-driving button sends the order's journey-state request. */
@RunWith(RobolectricTestRunner::class)
class OrderActionButtonsTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun startDrivingSendsTheJourneyState() {
        val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val component = app.applicationComponent as app.core3.AppComponent
        component.orderRequestRepository2().selectedOrderFlowSource.value =
            component.moshi.get().adapter(CompleteOrder::class.java).fromJson(javaClass.getResource("active_order.json")!!.readText())
        val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val details = activity.supportFragmentManager.fragments.filterIsInstance<OrderDetailsFragment>().single()
        fun sent() = ShadowLog.getLogs().any { it.msg.startsWith("-->") && it.msg.contains("journey/state") }
        assertFalse(sent())
        details.binding!!.btnStartDriving.performClick()
        for (i in 0 until 200) { if (sent()) break; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }
        assertTrue(sent())
    }
}
