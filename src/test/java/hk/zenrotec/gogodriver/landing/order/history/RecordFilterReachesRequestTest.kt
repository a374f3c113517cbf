/*
 * Turns on two feature flags by writing rows into FeatureFlagDatabase, then signs in and opens the
 * wallet's records through WalletScreens. It taps the date-range row to get the filter screen's
 * intent and builds that screen from it. After unticking one record type and applying, it hands
 * the result to the landing and checks the next transactions request. Flags are written before
 * sign-in and cleared after each test.
 */
package hk.zenrotec.gogodriver.landing.order.history

import android.app.Activity
import android.view.View
import featureflag.FeatureFlag
import featureflag.store.FeatureFlagData
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment
import hk.zenrotec.gogodriver.databinding.FragmentRecordFilterBinding
import hk.zenrotec.gogodriver.databinding.FragmentTransactionHistoryBinding
import androidx.databinding.DataBindingUtil
import standin.api.ApiStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/**
 * The wallet's records (the record filter and SG CPF on): a record type unticked by its label leaves its types out of the records' request.
 */
@RunWith(RobolectricTestRunner::class)
class RecordFilterReachesRequestTest {
    /**
     * trust runs once before the class and forget once after it.
     */
    companion object { @org.junit.BeforeClass @JvmStatic fun trust() = WalletScreens.trust(); @org.junit.AfterClass @JvmStatic fun forget() = WalletScreens.forget() }
    /**
     * Lets calls started by the test end before the next test begins.
     */
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    /**
     * Room rejects database work on the main thread unless told otherwise, so the tables are
     * cleared on a worker thread, and join waits for it.
     */
    @org.junit.After fun signOut() { CurrentDriver.deleteDriver(); thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join() }

    @Test
    fun anUntickedRecordTypeLeavesTheRecordsRequest() = ApiStandIn(WalletScreens.data("""{"credits": 320.0, "usable_credits": 300.0, "available_credits": 300.0,
        "free_credits": 0.0, "pending_credits": 0.0, "pending_cpf": 0.0, "cash_credits": 80.0, "transactions": [], "requests": [], "pincodes": {}, "packages": {}}""")).use { api ->
        val app = RuntimeEnvironment.getApplication()
        // The flags as the app stores Split's answers (FeatureFlagManager.syncFlags).
        for (flag in listOf(FeatureFlag.RECORD_FILTER_TRANSPORT, FeatureFlag.SG_ENABLE_CPF))
            // runBlocking runs the DAO insert on a plain thread, and join makes sure the row
            // exists before sign-in reads the flags.
            thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(app).featureFlagDao().insert(FeatureFlagData(flag.key, "on", "{}", false)) } }.join()
        val landing = WalletScreens.signIn()
        WalletScreens.tap(landing.findViewById(R.id.landingWallet))
        assertTrue(WalletScreens.until { WalletScreens.page(landing) is WalletFragment })
        WalletScreens.tap((WalletScreens.page(landing) as WalletFragment).binding.tvGoCoinRecord)
        // Re-reads the current page on each call and returns null until a
        // TransactionHistoryFragment with a view is shown.
        val records = { (WalletScreens.page(landing) as? TransactionHistoryFragment)?.view?.let { DataBindingUtil.getBinding<FragmentTransactionHistoryBinding>(it) } }
        assertTrue(WalletScreens.until { records()?.tvFilterDateRange?.isShown == true })
        // The click goes to the row that holds the date-range text.
        WalletScreens.tap(records()!!.tvFilterDateRange.parent as View) // the date-range row opens the filter
        // Robolectric records the intent without starting the screen, so it is built from that
        // intent and taken through setup.
        val opened = shadowOf(landing).nextStartedActivity
        val filterScreen = Robolectric.buildActivity(RecordFilterActivity::class.java, opened).setup().get()
        val filter = { filterScreen.supportFragmentManager.findFragmentById(R.id.container_record_filter)?.view?.let { DataBindingUtil.getBinding<FragmentRecordFilterBinding>(it) } }
        // The included-types block is waited for before its label is tapped.
        assertTrue(WalletScreens.until { filter()?.layoutFilterIncludedTypes?.root?.isShown == true })
        // Tapping the wallet-requests label unticks that type.
        WalletScreens.tap(filter()!!.layoutFilterIncludedTypes.tvWalletRequests)
        WalletScreens.tap(filter()!!.btnApply)
        assertTrue(WalletScreens.until { filterScreen.isFinishing })
        // RESULT_OK with the filter screen's intent is what the records page applies.
        shadowOf(landing).receiveResult(opened, Activity.RESULT_OK, shadowOf(filterScreen).resultIntent)
        val asked = { api.asked.filter { it.startsWith("GET /d2/user/go_go_coins/transactions?") } }
        // Passes once a transactions request still lists order_assigned but no longer top_up; the
        // test takes top_up to be one of the wallet-requests types.
        assertTrue(asked().toString(), WalletScreens.until { asked().any { it.contains("order_assigned") && !it.contains("top_up") } })
    }
}
