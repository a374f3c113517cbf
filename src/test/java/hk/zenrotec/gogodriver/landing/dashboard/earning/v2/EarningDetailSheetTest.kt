package hk.zenrotec.gogodriver.landing.dashboard.earning.v2

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.*
import androidx.work.*
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.models.*
import hk.zenrotec.gogodriver.landing.LandingActivity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A breakdown row's expand tap (EarningDetailCollector, SuspendingBlock kind 16) lists the item's breakdown in a sheet. */
@RunWith(RobolectricTestRunner::class)
class EarningDetailSheetTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    @Test fun theExpandTapShowsTheItemsBreakdown() {
        val app = RuntimeEnvironment.getApplication(); shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val fragment = EarningV2Fragment().also { activity.supportFragmentManager.beginTransaction().replace(R.id.landingFrame, it).commitNow() }
        val item = DriverEarningsDetailedItem("no_such_key", BigDecimal("30"), false,
            listOf(DriverEarningItem("fare_part", BigDecimal("25"), null), DriverEarningItem("tip_part", BigDecimal("5"), null)))
        // The earnings that a load hands the breakdown (EarningsViewModel.updateEarningsSummary emits them).
        fragment.viewModel.earningsViewModel.refreshEvents.tryEmit(listOf(DriverEarning(java.util.Date(), BigDecimal("30"), listOf(item), 1, 0, 0, 0, 1.0, 0.0, 0.0)))
        shadowOf(Looper.getMainLooper()).idle()
        fragment.requireView().findViewById<LinearLayout>(R.id.ll_breakdown)!!.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.ll_detailed_breakdown)!!
        assertEquals(listOf("fare_part", "tip_part"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.name)!!.text.toString() })
        assertEquals("5", rows.getChildAt(1).findViewById<TextView>(R.id.amount)!!.text.toString())
    }
}
