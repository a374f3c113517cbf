package app.binding

import android.net.ConnectivityManager
import android.os.Looper
import androidx.work.*
import featureflag.FeatureFlag
import featureflag.store.FeatureFlagData
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Price
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.order.*
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.util.Date
import kotlin.concurrent.thread

/** With the order card 2.0 flag on, a booking row (new layout) carries its section (101 today, 102 later), which the list's scroll listener reads. */
@RunWith(RobolectricTestRunner::class)
class BookingRowSectionTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    @org.junit.After fun signOut() { CurrentDriver.deleteDriver(); thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join() }
    private fun order(id: Int, t: Date, p: Price = Price("HKD", 0.0)) = OrderRequest(id, "uuid-$id", "N$id", t, t, t, p, false, p, p,
        p, 0.0, 0.0, 0.0, 150.0, emptyList(), OrderStatus.PENDING, ImmediacyType.BOOKING, ExtraRequirement(), null, 0.0, 0.0, 0.0, null, null,
        null, TunnelPreference(listOf(Tunnel.ANY), false), 2, ClientPaymentMethod.CASH, false, false, false, null, null, null, null, VehicleType.VAN, false, "android", null, null, 0, null, false, false, false)
    @Test fun newLayoutBookingRowsGetTheirSection() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // The flag as the app stores what Split answers (FeatureFlagManager.syncFlags), read by the list's OrderCardFlagCollector.
        thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(app).featureFlagDao().insert(FeatureFlagData(FeatureFlag.ORDER_CARD_2_0_ZH_CN.key, "on", "{}", false)) } }.join()
        CurrentDriver.updateDriver(Driver(id = 1, accessToken = "token", isDriver = true)) // signed in as a van driver
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        activity.deepLinkHandler.showVanPickOrder(null)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.landingFrame) as VanPickOrderFragment
        for (i in 0 until 100) { if (fragment.viewModel.itemOptionPrimary.get()) break; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        fragment.viewModel.pairFlow.tryEmit(Pair(listOf(order(7, Date()), order(9, Date(System.currentTimeMillis() + 3 * 86_400_000L))), false))
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.binding.recyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<PickBookingOrderNewViewHolder>()
        Assert.assertEquals(listOf(101, 102), rows.map { it.sectionType })
    }
}
