/*
 * Each test starts LandingActivity with the network reported off and WorkManager ready, then
 * drains the main looper. It pushes one value into the assignment view model and drains the looper
 * again. A value on messageFlow must start OrderDetailsActivity with "fcm" as the
 * order_received_source extra. A true on viewState must write true to the is_order_assignment_mode
 * preference. Pending calls are awaited after each test.
 */
package hk.zenrotec.gogodriver.landing

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.util4.getAppPreferences
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The landing screen's collectors that LandingActivity starts, on the screen started offline. */
@RunWith(RobolectricTestRunner::class)
class LandingCollectorsTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    /**
     * The returned activity is set up and its posted main-thread work has run, so the collectors
     * it starts are already collecting.
     */
    private fun startLanding(): LandingActivity {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Initialized only when no earlier test did it, since a second initialize throws.
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** An order that the assignment view model loads (MessageFlowCollector) opens the order details. */
    @Test
    fun anAssignedOrderOpensTheOrderDetails() {
        val activity = startLanding()
        // Reads Unsafe's singleton field through reflection; allocateInstance then creates a
        // DetailedOrder without running any constructor, so all its fields hold their default
        // values.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
            .apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val order = unsafe.allocateInstance(DetailedOrder::class.java) as DetailedOrder

        // An empty instance stands for the loaded order: the collector reads none of its fields.
        assertTrue(activity.assignmentViewModel.messageFlow.tryEmit(order))
        // Lets the collector's main-thread work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, started.component?.className)
        assertEquals("fcm", started.getStringExtra("order_received_source"))
    }

    /** The assignment view model's online state (ViewStateFlowCollector) switches the assignment mode. */
    @Test
    fun goingOnlineForAssignmentsTurnsTheAssignmentModeOn() {
        val activity = startLanding()
        // Checked first so that the true read at the end comes from the change below; an unset key
        // reads as false here.
        assertFalse(activity.getAppPreferences().getBoolean("is_order_assignment_mode", false))

        // Set on the view model's state directly; the collector reacts on the main looper, which
        // is drained next.
        activity.assignmentViewModel.viewState.value = true
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.getAppPreferences().getBoolean("is_order_assignment_mode", false))
    }
}
