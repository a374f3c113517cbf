package hk.zenrotec.gogodriver.landing.order.van.order

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.*
import app.binding.*
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Price
import hk.zenrotec.gogodriver.data.order.*
import hk.zenrotec.gogodriver.landing.LandingActivity
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The van pick-order list, opened on the landing screen offline, shows the orders of its view model's list flow. */
@RunWith(RobolectricTestRunner::class)
class VanPickOrderListTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    private fun order(id: Int, t: Date = Date(), p: Price = Price("HKD", 0.0)) = OrderRequest(id, "uuid-$id", "N$id", t, t, t, p, false, p, p,
        p, 0.0, 0.0, 0.0, 150.0, emptyList(), OrderStatus.PENDING, ImmediacyType.IMMEDIATE, ExtraRequirement(), null, 0.0, 0.0, 0.0, null, null,
        null, TunnelPreference(listOf(Tunnel.ANY), false), 2, ClientPaymentMethod.CASH, false, false, false, null, null, null, null, VehicleType.VAN, false, "android", null, null, 0, null, false, false, false)
    @Test fun theListShowsTheOrdersOfItsViewModel() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        activity.deepLinkHandler.showVanPickOrder(null)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.landingFrame) as VanPickOrderFragment
        // As OrderListViewModel.emitOrderList sends a later load (summarised: the adapter swaps its items without animating).
        fragment.viewModel.pairFlow.tryEmit(Pair(listOf(order(7), order(9)), false))
        shadowOf(Looper.getMainLooper()).idle()
        Assert.assertEquals(listOf(7, 9), (fragment.binding.recyclerView.adapter as DeliveryOrderAdapter).currentItems
            .map { (it as OrderFlexibleItem).viewModel.orderRequest.id })
    }
}
