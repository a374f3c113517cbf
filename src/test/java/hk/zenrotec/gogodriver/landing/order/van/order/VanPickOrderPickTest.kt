package hk.zenrotec.gogodriver.landing.order.van.order

import android.os.Looper
import android.view.*
import app.binding.PickImmediateOrderViewHolder
import hk.zenrotec.gogodriver.data.Price
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.order.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.Date

/** A signed-in van driver taps an immediate order's row: the row expands to its pick button, whose tap sends the claim (the app's HTTP log). */
@RunWith(RobolectricTestRunner::class)
class VanPickOrderPickTest {
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }
    private fun order(id: Int, t: Date = Date(), p: Price = Price("HKD", 0.0)) = OrderRequest(id, "uuid-$id", "N$id", t, t, t, p, false, p, p,
        p, 0.0, 0.0, 0.0, 150.0, emptyList(), OrderStatus.PENDING, ImmediacyType.IMMEDIATE, ExtraRequirement(), null, 0.0, 0.0, 0.0, null, null,
        null, TunnelPreference(listOf(Tunnel.ANY), false), 2, ClientPaymentMethod.CASH, false, false, false, null, null, null, null, VehicleType.VAN, false, "android", null, null, 0, null, false, false, false)
    private fun waitFor(done: () -> Boolean): Boolean { for (i in 0 until 100) { if (done()) break; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }; return done() }
    @Test fun aTappedRowShowsItsPickButtonWhichClaimsTheOrder() {
        val app = RuntimeEnvironment.getApplication(); shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
        CurrentDriver.updateDriver(Driver(id = 1, accessToken = "token", isDriver = true)) // signed in as a van driver
        val activity = Robolectric.buildActivity(hk.zenrotec.gogodriver.landing.LandingActivity::class.java).setup().get()
        activity.deepLinkHandler.showVanPickOrder(null); shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(hk.zenrotec.gogodriver.R.id.landingFrame) as VanPickOrderFragment
        fragment.viewModel.pairFlow.tryEmit(Pair(listOf(order(7)), false)); shadowOf(Looper.getMainLooper()).idle() // a load, as emitOrderList sends it
        val list = fragment.binding.recyclerView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<PickImmediateOrderViewHolder>().single().binding
        ((row.root as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).performClick() // the row's card (the first view of its column): confirmOrder
        Assert.assertTrue(waitFor { row.btnPickOrder.visibility == View.VISIBLE })
        row.btnPickOrder.performClick(); Assert.assertTrue(waitFor { ShadowLog.getLogs().any { it.msg.startsWith("--> PATCH https://localhost/d2/order/order_request/uuid-7") } })
    }
}
