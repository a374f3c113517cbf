package app.binding

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.*
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Price
import hk.zenrotec.gogodriver.data.order.*
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** A booking row shown in the order card 2.0 layout carries its section (101 today, 102 later), which the list's scroll listener reads. */
@RunWith(RobolectricTestRunner::class)
class BookingRowSectionTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    private fun order(id: Int, t: Date, p: Price = Price("HKD", 0.0)) = OrderRequest(id, "uuid-$id", "N$id", t, t, t, p, false, p, p,
        p, 0.0, 0.0, 0.0, 150.0, emptyList(), OrderStatus.PENDING, ImmediacyType.BOOKING, ExtraRequirement(), null, 0.0, 0.0, 0.0, null, null,
        null, TunnelPreference(listOf(Tunnel.ANY), false), 2, ClientPaymentMethod.CASH, false, false, false, null, null, null, null, VehicleType.VAN, false, "android", null, null, 0, null, false, false, false)
    @Test fun newLayoutBookingRowsGetTheirSection() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        activity.deepLinkHandler.showVanPickOrder(null)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.lo_content) as VanPickOrderFragment
        fragment.viewModel.itemOptionPrimary.set(true) // the order card 2.0 layout the list items are built with
        fragment.viewModel.pairFlow.tryEmit(Pair(listOf(order(7, Date()), order(9, Date(System.currentTimeMillis() + 3 * 86_400_000L))), false))
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.binding.recyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<PickBookingOrderNewViewHolder>()
        Assert.assertEquals(listOf(101, 102), rows.map { it.sectionType })
    }
}
