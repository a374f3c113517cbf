/*
 * Drives the wallet's AlipayHK top-up in Robolectric against ApiStandIn, seeded with a wallet that
 * has one alipay package and with settings whose top-up methods include alipay. The test signs in,
 * opens the wallet and waits for the balance. It then opens the top-up and picks the AlipayHK
 * method and its package. Finally it checks that a PATCH on a topup_requests path is logged and
 * that the failure text appears. The companion's trust and forget bracket the whole class, and end
 * runs after each test.
 */
package hk.zenrotec.gogodriver.landing.wallet.packages

import android.Manifest
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.page
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.pageTexts
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.row
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.tap
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.until
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.api.ApiStandIn

/** An Alipay top-up that does not go through (no Alipay on the phone): its request is cancelled and the packages page tells the driver. */
@RunWith(RobolectricTestRunner::class)
class AlipayFailureTest {
    companion object { @BeforeClass @JvmStatic fun trust() = WalletScreens.trust(); @AfterClass @JvmStatic fun forget() = WalletScreens.forget() }
    @After fun end() = WalletScreens.end()

    /**
     * The test expects the wallet page to show credits, 320.0, as "HK$320" before going on. The
     * only package sits under the alipay key, so the AlipayHK row is the one that leads to it.
     */
    private val wallet = """{"credits": 320.0, "usable_credits": 300.0, "available_credits": 300.0, "free_credits": 0.0, "pending_credits": 0.0, "pending_cpf": 0.0,
        "cash_credits": 0.0, "transactions": [], "requests": [], "pincodes": {},
        "packages": {"alipay": [{"id": "61", "name": "HK$200", "description": "200 GoGoCoins with AlipayHK", "is_new": false, "amount": {"currency": "HKD", "amount": 200.0}}]},
        "withdraw_limits": {"min_balance": 0, "min_withdrawal_per_time": 50, "max_withdrawal_per_week": 8000, "cutoff_date": "2026-12-31T10:00:00.000Z"}}"""

    /**
     * Swaps the "other" entry of the shared settings for "alipay", giving the methods
     * seven_eleven, atm and alipay. The same string is written to the stored settings file, so the
     * served and stored copies agree.
     */
    private val settings = BankTransferReceiptTest.SETTINGS.replace("{\"method\": \"other\"}", "{\"method\": \"alipay\"}")

    @Test fun aFailedPaymentIsShown() = ApiStandIn(WalletScreens.data(wallet, settings)).use { api ->
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The server settings as an earlier run stored them (BankTransferReceiptTest.storeSettings), with Alipay.
        RuntimeEnvironment.getApplication().openFileOutput("server_config_HK.json", 0).bufferedWriter().use { it.write(settings) }
        val landing = WalletScreens.signIn()
        tap(landing.findViewById<android.view.View>(R.id.landingWallet))
        assertTrue(until { pageTexts(landing).contains("HK$320") })
        tap((page(landing) as WalletFragment).binding.tvTopUp)
        assertTrue("methods: ${pageTexts(landing)}", until(60) { row(landing.findViewById(R.id.landingFrame), "AlipayHK") != null })
        tap(row(landing.findViewById(R.id.landingFrame), "AlipayHK"))
        assertTrue(until { row(landing.findViewById(R.id.landingFrame), "HK$200") != null })
        // Checked before the package is tapped, so the failure text seen later comes from this
        // payment and not from the page's first state.
        assertFalse(pageTexts(landing).contains(landing.getString(R.string.top_up_failed)))
        tap(row(landing.findViewById(R.id.landingFrame), "HK$200"))
        // Only the prefix is matched because the request's id follows the last slash; this PATCH
        // is the cancelled request the test expects.
        assertTrue(until { api.asked.any { it.startsWith("PATCH /d2/user/go_go_coins/topup_requests/") } })
        assertTrue(until { pageTexts(landing).contains(landing.getString(R.string.top_up_failed)) })
    }
}
