package hk.zenrotec.gogodriver.order

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The claimed order's details open; the price page's amendment button (amendmentClicks) opens the price amendment screen. */
@RunWith(RobolectricTestRunner::class)
class AmendmentClickTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun theAmendmentButtonOpensThePriceAmendmentScreen() {
        val app = RuntimeEnvironment.getApplication() as ZenroTecDriverApplication
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val component = app.applicationComponent as app.core3.AppComponent
        // The order as the claim's answer brings it (claimOrder publishes it as the selected order).
        val order = component.moshi.get().adapter(DetailedOrder::class.java).fromJson(javaClass.getResource("claimed_order.json")!!.readText())
        component.orderRequestRepository2().selectedOrderFlowSource.value = order
        val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.order_frame) is OrderDetailsFragment)
        assertTrue(activity.binding.tvOrderDetailIdTitle.text.contains("1001"))
        activity.activeOrderStatusViewModel.amendmentClicks.tryEmit(Unit)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.order_frame) is OrderPriceAmendmentFragment)
    }
}
