/*
 * Turns on the DASHBOARD_V2 and MONTHLY_STATEMENT flags. It serves one earning on the 20th of last
 * month, one earning today and a statement for last month, and lastMonthsBreakdown walks from the
 * Month tab into last month's breakdown. One test opens a breakdown item's sheet and shares the
 * downloaded PDF. Another blocks the PDF's file path with a folder and checks that nothing crashes
 * on the main thread and no share starts. The last writes a DriverEarning to a Parcel and reads it
 * back.
 */
package hk.zenrotec.gogodriver.landing.dashboard.earning.v2

import android.content.Intent
import android.widget.LinearLayout
import app.dashboard.DashboardStateHolder
import androidx.lifecycle.ViewModelProvider
import featureflag.FeatureFlag
import featureflag.store.FeatureFlagData
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.dashboard.DashboardBreakdownFragment
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.page
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.pageTexts
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.row
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.tap
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.texts
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.until
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.api.ApiStandIn
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Base64
import kotlin.concurrent.thread

/**
 * The dashboard v2's earnings (its flag on): the Month tab shows this month's earnings above the
 * earlier months; last month's row opens the month's breakdown, an item's expand tap lists its
 * parts in a sheet, and the toolbar's download shares the month's statement (a PDF from the API).
 */
@RunWith(RobolectricTestRunner::class)
class EarningDetailStatementTest {
    companion object { @BeforeClass @JvmStatic fun trust() = WalletScreens.trust(); @AfterClass @JvmStatic fun forget() = WalletScreens.forget() }
    /**
     * Room's clearAllTables must not run on the main thread, so the flag store is cleared on a new
     * thread and joined before the next test.
     */
    @After fun end() { WalletScreens.end(); thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join() }

    /**
     * The first of the previous month: any day in a month gives the 1st of the month before.
     */
    private val month = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).minusMonths(1)
    /**
     * A minimal PDF body, Base64-encoded as the statements map carries it.
     */
    private val pdf = Base64.getEncoder().encodeToString("%PDF-1.4\ntrailer<<>>\n%%EOF\n".toByteArray())
    // The wallet page is passed on the way (its balance, last requests and withdrawal status), then the earnings.
    private val wallet = """{"credits": 0.0, "usable_credits": 0.0, "available_credits": 0.0, "free_credits": 0.0, "pending_credits": 0.0, "pending_cpf": 0.0, "requests": [],
            "withdraw_limits": {"min_balance": 0, "min_withdrawal_per_time": 50, "max_withdrawal_per_week": 8000, "cutoff_date": "2026-12-31T10:00:00.000Z"},
            "bank_account": {"id": 7}, "earnings": [{"date": "${month.withDayOfMonth(20)}", "earnings": 610, "completed_order_count": 4, "released_order_count": 0,
            "cancelled_order_count": 0, "journey_time": 90.0, "journey_distance": 30.0, "earnings_breakdown_items": [
            {"title_key": "order_earnings", "amount": 550, "breakdown": [{"title_key": "fare", "amount": 510}, {"title_key": "extras", "amount": 40}]},
            {"title_key": "tips", "amount": 60}]}, {"date": "${LocalDate.now(ZoneOffset.UTC)}", "earnings": 430, "completed_order_count": 2, "released_order_count": 0,
            "cancelled_order_count": 0, "journey_time": 40.0, "journey_distance": 12.0, "earnings_breakdown_items": [{"title_key": "tips", "amount": 430}]}], "statements": {"${month.toString().take(7)}": "$pdf"}}"""

    /** Signs in with the dashboard v2 and the monthly statement on, and opens last month's breakdown from the Month tab. */
    private fun lastMonthsBreakdown(api: ApiStandIn): LandingActivity {
        val app = RuntimeEnvironment.getApplication()
        // Inserted and joined before sign-in so both flags are stored when the landing starts.
        thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(app).featureFlagDao().insert(
            FeatureFlagData(FeatureFlag.DASHBOARD_V2.key, "on", "{}", false), FeatureFlagData(FeatureFlag.MONTHLY_STATEMENT.key, "on", "{}", false)) } }.join()
        val landing = WalletScreens.signIn()
        tap(landing.findViewById<android.view.View>(R.id.landingDashboard))
        // The dashboard reads its flags once it is first shown; the next visit shows the v2 page.
        assertTrue(until { ViewModelProvider(landing)[DashboardStateHolder::class.java].showSettlementLiveData.get() })
        tap(landing.findViewById<android.view.View>(R.id.landingWallet))
        assertTrue(until { page(landing) is WalletFragment })
        // Leaving through the wallet and coming back makes the dashboard show again, now as v2.
        tap(landing.findViewById<android.view.View>(R.id.landingDashboard))
        // Waits for both the Month tab and a request carrying dashboard_v2=1.
        assertTrue(until { row(landing.findViewById(R.id.landingFrame), "Month") != null && api.asked.any { it.contains("dashboard_v2=1") } })
        tap(row(landing.findViewById(R.id.landingFrame), "Month"))
        // Last month's 610 is 550 of order earnings plus 60 of tips.
        assertTrue("page: ${pageTexts(landing)}", until { pageTexts(landing).contains("HK$610") })
        // This month's block above the earlier months, under their section's title.
        assertTrue("page: ${pageTexts(landing)}", until { pageTexts(landing).containsAll(listOf("$430.0", "Past 12 months")) })
        // The row holding last month's amount opens its breakdown.
        tap(row(landing.findViewById(R.id.landingFrame), "HK$610"))
        assertTrue(until { page(landing) is DashboardBreakdownFragment && pageTexts(landing).contains("550") })
        return landing
    }

    /** The toolbar's download of the month's statement. */
    private fun download(landing: LandingActivity) {
        // A function rather than a value, so every call reads the action bar's current custom
        // view.
        val toolbar = { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(landing.supportActionBar!!.customView) }
        assertTrue(until { toolbar() is hk.zenrotec.gogodriver.databinding.ToolbarDashboardDownloadBinding })
        tap((toolbar() as hk.zenrotec.gogodriver.databinding.ToolbarDashboardDownloadBinding).ivDownload) // the statement's download
    }

    @Test fun lastMonthsBreakdownShowsItsPartsAndSharesItsStatement() {
        ApiStandIn(WalletScreens.data(wallet)).use { api ->
            val landing = lastMonthsBreakdown(api)
            // The first child of ll_breakdown is the first item, order_earnings, whose parts are
            // fare 510 and extras 40.
            tap(page(landing)!!.requireView().findViewById<LinearLayout>(R.id.ll_breakdown)!!.getChildAt(0))
            assertTrue(until { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).containsAll(listOf("fare", "510", "extras", "40")) } == true })
            ShadowDialog.getLatestDialog().dismiss()

            download(landing)
            var shared: Intent? = null
            // nextStartedActivity removes the intent it returns, so the one found is kept in
            // shared across polls.
            assertTrue(until { shared = shadowOf(landing).nextStartedActivity ?: shared; shared?.action == Intent.ACTION_CHOOSER })
            // The chooser wraps the share intent, whose type must be the PDF's.
            assertEquals("application/pdf", shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
            // monthValue is an unpadded number, so February is requested as month=2.
            assertTrue(api.asked.any { it.startsWith("GET /d2/drivers/monthly_statement?year=${month.year}&month=${month.monthValue}") })
        }
    }

    /** A statement whose PDF cannot be written (its file's place is taken by a folder) is not shared, and the app goes on. */
    @Test fun aStatementThatCannotBeWrittenCrashesNothing() {
        // The handler in place before is kept so other threads' exceptions can be forwarded to it
        // and it can be restored in finally.
        val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>()); val before = Thread.getDefaultUncaughtExceptionHandler()
        // The screen's own crashes, on the main thread (the analytics' requests may fail on theirs).
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t == android.os.Looper.getMainLooper().thread) crashes.add(e) else before?.uncaughtException(t, e) }
        try {
            ApiStandIn(WalletScreens.data(wallet)).use { api ->
                val landing = lastMonthsBreakdown(api)
                val breakdown = page(landing) as DashboardBreakdownFragment
                // The path the download writes to, built from the fragment's statementType and
                // monthKey.
                val pdfFile = java.io.File(landing.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "${breakdown.statementType}${breakdown.monthKey}.pdf")
                // mkdirs returns true only if it made the folder, so the path was free and now
                // cannot be written as a file.
                assertTrue(pdfFile.mkdirs())
                download(landing)
                assertTrue(until { api.asked.any { it.startsWith("GET /d2/drivers/monthly_statement?") } })
                var shared: Intent? = null
                // Expected to time out: within the short until(3) wait, neither a main-thread
                // crash nor a chooser may appear.
                assertFalse("the share is asked: $crashes $shared", until(3) { shared = shadowOf(landing).nextStartedActivity ?: shared; crashes.isNotEmpty() || shared?.action == Intent.ACTION_CHOOSER })
                assertEquals(emptyList<Throwable>(), crashes)
                // Removes the empty folder so the path is free again.
                pdfFile.delete()
            }
        } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
    }

    /**
     * The earning goes through writeToParcel and CREATOR, so the flag and the commission rows must
     * survive both.
     */
    @Test fun anEarningKeepsItsCommissionRowsThroughAParcel() {
        val earning = hk.zenrotec.gogodriver.data.net.models.DriverEarning(null, java.math.BigDecimal("550"), null, 3, 0, 0, null, 1.0, 2.0, 3.0)
        earning.isUpdatedCommission = false
        earning.commissionDetails = listOf(hk.zenrotec.gogodriver.data.net.models.KeyValuePair("pick_up_charge", java.math.BigDecimal("12.5"), null))
        val parcel = android.os.Parcel.obtain()
        earning.writeToParcel(parcel, 0)
        // Reading starts at the data position, which writing left at the end, so it is reset to 0.
        parcel.setDataPosition(0)
        val read = hk.zenrotec.gogodriver.data.net.models.DriverEarning.CREATOR.createFromParcel(parcel)
        // Recycling after the read returns the parcel to the pool.
        parcel.recycle()
        assertFalse(read.isUpdatedCommission)
        assertEquals(earning.commissionDetails, read.commissionDetails)
    }
}
