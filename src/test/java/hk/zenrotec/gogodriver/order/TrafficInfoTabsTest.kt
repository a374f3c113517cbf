/*
 * Parses the test resource active_order.json into a CompleteOrder with the app's Moshi and gives
 * it a traffic condition with one entry in its second and third lists. It places the order in
 * orderRequestRepository2's selectedOrderFlowSource and then starts TrafficInfoActivity with
 * StartTab 2. Tab 2 must be selected at first, and after tab 0 is clicked the info text must be
 * the second list's entry followed by two line breaks.
 */
package hk.zenrotec.gogodriver.order

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.TrafficCondition
import hk.zenrotec.gogodriver.data.order.TrafficJTI
import hk.zenrotec.gogodriver.databinding.FragmentTrafficInfoBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The traffic screen opens on the tab it is asked for (StartTab), and a tapped tab shows its own text. */
@RunWith(RobolectricTestRunner::class)
class TrafficInfoTabsTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun aTappedTabShowsItsText() {
        val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val component = app.applicationComponent as app.core3.AppComponent
        // getResource resolves the name relative to this class's package, so the JSON sits beside
        // the test among its resources.
        val order = component.moshi.get().adapter(CompleteOrder::class.java).fromJson(javaClass.getResource("active_order.json")!!.readText())!!
        // Set before the activity is built, so the screen reads this order when it starts.
        component.orderRequestRepository2().selectedOrderFlowSource.value =
            order.copyCompleteOrder(trafficCondition = TrafficCondition(emptyList(), listOf("Tunnel closed"), listOf(TrafficJTI("Central", null)), emptyList()))
        val intent = Intent(app, TrafficInfoActivity::class.java).putExtra("StartTab", 2)
        val activity = Robolectric.buildActivity(TrafficInfoActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails unless exactly one TrafficInfoFragment is attached.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<TrafficInfoFragment>().single()
        // getBinding returns the binding already attached to the fragment's root view.
        val binding = androidx.databinding.DataBindingUtil.getBinding<FragmentTrafficInfoBinding>(page.requireView())!!
        assertEquals(2, binding.tabTraffic.selectedTabPosition)
        // A click on the tab's view selects that tab; the idle that follows lets the text update
        // run.
        binding.tabTraffic.getTabAt(0)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With tab 0 selected, the text is "Tunnel closed" followed by two newlines.
        assertEquals("Tunnel closed\n\n", (binding.info as TextView).text.toString())
    }
}
