/*
 * Serves a wallet with three days of earnings, signs in and opens the dashboard tab. It checks the
 * day tab's figures and the earlier days' rows, then taps Week and waits for the weekly request.
 * until polls a condition and returns whether it held.
 */
package hk.zenrotec.gogodriver.landing.dashboard.earning.v1

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.pageTexts
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.row
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.tap
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.until
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.api.ApiStandIn
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The dashboard's earnings (v1): the day tab shows today's earning and figures and a row for each
 * earlier day with earnings, from the API's daily earnings, one below another, each with room to show; the week tab asks for weekly ones.
 */
@RunWith(RobolectricTestRunner::class)
class EarningsDashboardTest {
    companion object { @BeforeClass @JvmStatic fun trust() = WalletScreens.trust(); @AfterClass @JvmStatic fun forget() = WalletScreens.forget() }
    @After fun end() = WalletScreens.end()

    /**
     * Builds one day's JSON; every day has one cancelled order and no released ones, so besides
     * the earnings only the completed count varies.
     */
    private fun day(date: LocalDate, earnings: Int, completed: Int) = """{"date": "$date", "earnings": $earnings, "completed_order_count": $completed,
        "released_order_count": 0, "cancelled_order_count": 1, "journey_time": 60.0, "journey_distance": 20.0, "earnings_breakdown_items": []}"""

    @Test fun theDayTabShowsTodayAndEarlierDays() {
        val today = LocalDate.now(ZoneOffset.UTC)
        // Today, two days ago and three days ago; yesterday has no entry.
        val wallet = """{"earnings": [${day(today, 430, 3)}, ${day(today.minusDays(2), 820, 4)}, ${day(today.minusDays(3), 610, 2)}]}"""
        ApiStandIn(WalletScreens.data(wallet)).use { api ->
            val landing = WalletScreens.signIn()
            tap(landing.findViewById<android.view.View>(R.id.landingDashboard))
            // 75% fits today's 3 completed orders out of 4 counted, its 1 cancelled order
            // included.
            assertTrue("page: ${pageTexts(landing)}", until { pageTexts(landing).containsAll(listOf("HK$430", "3", "75%", "HK$820")) })
            assertFalse(pageTexts(landing).contains("HK\$null"))
            // A row missing from the frame counts as width 0, so both earlier days must be found
            // and laid out.
            assertTrue("the earlier days have room", until { listOf("HK$820", "HK$610").all { (row(landing.findViewById(R.id.landingFrame), it)?.width ?: 0) > 0 } })
            tap(row(landing.findViewById(R.id.landingFrame), "Week")!!)
            assertTrue(until { api.asked.any { it.startsWith("GET /d2/user/statistics/earnings?interval_type=weekly") } })
        }
    }
}
