package hk.zenrotec.gogodriver.landing.wallet

import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.page
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.pageTexts
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.row
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.tap
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens.until
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.api.ApiStandIn

/** The partner wallet (its flag on) lists the recent withdrawal the API answers, "Bank transfer"; a tap on it opens the partner wallet's history in the landing's frame, which lists the partner wallet's own records, once for each tap (also after a Back). */
@RunWith(RobolectricTestRunner::class)
class PartnerWalletRecentRowTest {
    /**
     * The trust-store properties set for the class are cleared once all its tests have run.
     */
    companion object { @BeforeClass @JvmStatic fun trust() = WalletScreens.trust(); @AfterClass @JvmStatic fun forget() = WalletScreens.forget() }
    /**
     * Room's clearAllTables refuses the main thread, so the flags are cleared on a worker thread
     * that is joined before the next test.
     */
    @After fun end() { WalletScreens.end(); kotlin.concurrent.thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join() }

    /**
     * This holds one partner record of 88.0, made now, which the history shows as HK$88, and one
     * approved bank-transfer withdrawal, which the wallet lists as "Bank transfer".
     */
    private val wallet = """{"credits": 320.0, "usable_credits": 300.0, "available_credits": 300.0, "free_credits": 0.0, "pending_credits": 0.0, "pending_cpf": 0.0,
        "cash_credits": 80.0, "transactions": [], "pincodes": {}, "packages": {},
        "partner_transactions": [{"id": 31, "status": "approved", "amount": {"currency": "HKD", "amount": 88.0}, "bonus_coins": 0,
            "created_at": "${java.time.Instant.now()}", "transaction_type": "order_completed_earnings", "order_request_id": 9101}],
        "requests": [{"id": 2, "request_type": "withdrawal", "transaction_method": "bank_transfer", "status": "approved", "amount": {"currency": "HKD", "amount": 150.0},
            "coins": 150, "bonus_coins": 0, "package_name": "", "notes": null, "rejection_reason_text": null, "created_at": "2026-12-08T03:00:00.000Z"}],
        "withdraw_limits": {"min_balance": 0, "min_withdrawal_per_time": 50, "max_withdrawal_per_week": 8000, "cutoff_date": "2026-12-31T10:00:00.000Z"}}"""

    @Test fun aRecentRowOpensTheHistory() = ApiStandIn(WalletScreens.data(wallet)).use { api ->
        val app = RuntimeEnvironment.getApplication()
        // The flag as the app stores what Split answers (FeatureFlagManager.syncFlags).
        kotlin.concurrent.thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(app).featureFlagDao().insert(featureflag.store.FeatureFlagData(featureflag.FeatureFlag.PARTNER_WALLET.key, "on", "{}", false)) } }.join()
        // Signs in through the form and returns the landing activity the form opens.
        val landing = WalletScreens.signIn()
        tap(landing.findViewById<android.view.View>(R.id.landingWallet))
        // The row is looked for only after the wallet page shows it.
        assertTrue("recent: ${pageTexts(landing)}", until { page(landing) is PartnerWalletFragment && pageTexts(landing).contains("Bank transfer") })
        // Marks the log, so the check below counts only the transactions request caused by this
        // tap.
        val asked = api.asked.size
        tap(row(landing.findViewById(R.id.landingFrame), "Bank transfer"))
        assertTrue(until { page(landing) is TransactionHistoryFragment && api.asked.drop(asked).any { it.startsWith("GET /d2/user/wallet/transactions") } })
        // The amount of 88.0 from the partner record shows as "HK$88".
        assertTrue("history: ${pageTexts(landing)}", until { pageTexts(landing).contains("HK$88") })
        // Back on the wallet, the row's next tap opens the history once: one Back leads to the wallet again.
        landing.onBackPressed()
        // One Back must return to the wallet with its row shown again.
        assertTrue(until { page(landing) is PartnerWalletFragment && pageTexts(landing).contains("Bank transfer") })
        tap(row(landing.findViewById(R.id.landingFrame), "Bank transfer"))
        // The second tap must also show the history with its record.
        assertTrue(until { page(landing) is TransactionHistoryFragment && pageTexts(landing).contains("HK$88") })
        landing.onBackPressed()
        // If the tap had pushed the history twice, the history would still show after one Back,
        // and this five-second wait would fail.
        assertTrue("after one Back: ${page(landing)}", until(5) { page(landing) is PartnerWalletFragment })
    }

    /** The history's request fails (the service answers 500, its records missing): the driver is told, not shown an empty history. */
    @Test fun aFailedHistoryIsShown() = ApiStandIn(WalletScreens.data(wallet.replace("\"partner_transactions\"", "\"other_transactions\""))).use {
        // Renaming the key leaves the data without partner_transactions, so the history request
        // gets no records.
        val app = RuntimeEnvironment.getApplication()
        // The flag must be stored before sign-in, so the tab opens the partner wallet; the write
        // runs on a joined worker thread because Room refuses the main thread.
        kotlin.concurrent.thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(app).featureFlagDao().insert(featureflag.store.FeatureFlagData(featureflag.FeatureFlag.PARTNER_WALLET.key, "on", "{}", false)) } }.join()
        val landing = WalletScreens.signIn()
        tap(landing.findViewById<android.view.View>(R.id.landingWallet))
        assertTrue("recent: ${pageTexts(landing)}", until { page(landing) is PartnerWalletFragment && pageTexts(landing).contains("Bank transfer") })
        tap(row(landing.findViewById(R.id.landingFrame), "Bank transfer"))
        // Gives the texts of the latest dialog, or an empty list while no dialog has been shown.
        val dialog = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { WalletScreens.texts(it.window!!.decorView) }.orEmpty() }
        // The dialog must mention partner_transactions while the history page is shown, which
        // means the failure is reported rather than shown as an empty list.
        assertTrue("dialog: ${dialog()}", until { page(landing) is TransactionHistoryFragment && dialog().any { "partner_transactions" in it } })
    }
}
