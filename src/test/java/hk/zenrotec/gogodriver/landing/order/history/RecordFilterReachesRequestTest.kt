package hk.zenrotec.gogodriver.landing.order.history

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.work.Configuration
import androidx.work.WorkManager
import app.order.history.RecordFilter
import featureflag.FeatureFlag
import featureflag.store.FeatureFlagData
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment
import hk.zenrotec.gogodriver.landing.wallet.WalletScreens
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment
import hk.zenrotec.gogodriver.databinding.FragmentRecordFilterBinding
import hk.zenrotec.gogodriver.databinding.FragmentTransactionHistoryBinding
import androidx.databinding.DataBindingUtil
import standin.api.ApiStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.concurrent.thread

/**
 * My orders, completed tab: the filter button opens the record filter; the filter applied there goes into the completed orders' request.
 * The wallet's records (the record filter and SG CPF on): a record type unticked by its label leaves its types out of the records' request.
 */
@RunWith(RobolectricTestRunner::class)
class RecordFilterReachesRequestTest {
    companion object { @org.junit.BeforeClass @JvmStatic fun trust() = WalletScreens.trust(); @org.junit.AfterClass @JvmStatic fun forget() = WalletScreens.forget() }
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    @org.junit.After fun signOut() { CurrentDriver.deleteDriver(); thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join() }
    private fun idle() { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun theAppliedFilterGoesIntoTheCompletedOrdersRequest() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // The record filter's flag as the app stores Split's answer (FeatureFlagManager.syncFlags); a signed-in van driver.
        thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(app).featureFlagDao().insert(FeatureFlagData(FeatureFlag.RECORD_FILTER_TRANSPORT.key, "on", "{}", false)) } }.join()
        CurrentDriver.updateDriver(Driver(id = 1, accessToken = "token", isDriver = true))
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        landing.findViewById<View>(R.id.landingMyOrder)!!.performClick(); idle()
        val myOrders = landing.supportFragmentManager.findFragmentById(R.id.landingFrame) as MyOrderFragment
        for (i in 0 until 100) { if (myOrders.viewModel.isExpanded.get()) break; idle() }
        myOrders.binding.tab.getTabAt(1)!!.select(); idle() // the completed tab
        val column = myOrders.binding.tab.parent as ViewGroup
        column.getChildAt(column.indexOfChild(myOrders.binding.tab) + 2).performClick(); idle() // the filter button (binding_6, two views below the tabs)
        val opened = shadowOf(landing).nextStartedActivity
        assertEquals(RecordFilterActivity::class.java.name, opened.component!!.className)
        val filterScreen = Robolectric.buildActivity(RecordFilterActivity::class.java, opened).setup().get(); idle()
        val filterPage = filterScreen.supportFragmentManager.findFragmentById(R.id.container_record_filter) as RecordFilterFragment
        filterPage.viewModel.thisMonthSelected.set(true) // the "this month" preset
        androidx.databinding.DataBindingUtil.getBinding<hk.zenrotec.gogodriver.databinding.FragmentRecordFilterBinding>(filterPage.requireView())!!.btnApply.performClick(); idle()
        val result = shadowOf(filterScreen).resultIntent
        assertTrue(filterScreen.isFinishing)
        shadowOf(landing).receiveResult(opened, Activity.RESULT_OK, result)
        val from = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(result.getParcelableExtra<RecordFilter>("RECORD_FILTER")!!.dateStart.time)
        var requests = emptyList<String>()
        for (i in 0 until 200) { requests = ShadowLog.getLogs().map { it.msg }.filter { it.startsWith("--> GET") && it.contains("completed_orders") }; if (requests.any { it.contains("from=$from") }) break; idle() }
        assertTrue(requests.toString(), requests.any { it.contains("from=$from") })
    }

    @Test
    fun anUntickedRecordTypeLeavesTheRecordsRequest() = ApiStandIn(WalletScreens.data("""{"credits": 320.0, "usable_credits": 300.0, "available_credits": 300.0,
        "free_credits": 0.0, "pending_credits": 0.0, "pending_cpf": 0.0, "cash_credits": 80.0, "transactions": [], "requests": [], "pincodes": {}, "packages": {}}""")).use { api ->
        val app = RuntimeEnvironment.getApplication()
        // The flags as the app stores Split's answers (FeatureFlagManager.syncFlags).
        for (flag in listOf(FeatureFlag.RECORD_FILTER_TRANSPORT, FeatureFlag.SG_ENABLE_CPF))
            thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(app).featureFlagDao().insert(FeatureFlagData(flag.key, "on", "{}", false)) } }.join()
        val landing = WalletScreens.signIn()
        WalletScreens.tap(landing.findViewById(R.id.landingWallet))
        assertTrue(WalletScreens.until { WalletScreens.page(landing) is WalletFragment })
        WalletScreens.tap((WalletScreens.page(landing) as WalletFragment).binding.tvGoCoinRecord)
        val records = { (WalletScreens.page(landing) as? TransactionHistoryFragment)?.view?.let { DataBindingUtil.getBinding<FragmentTransactionHistoryBinding>(it) } }
        assertTrue(WalletScreens.until { records()?.tvFilterDateRange?.isShown == true })
        WalletScreens.tap(records()!!.tvFilterDateRange.parent as View) // the date-range row opens the filter
        val opened = shadowOf(landing).nextStartedActivity
        val filterScreen = Robolectric.buildActivity(RecordFilterActivity::class.java, opened).setup().get()
        val filter = { filterScreen.supportFragmentManager.findFragmentById(R.id.container_record_filter)?.view?.let { DataBindingUtil.getBinding<FragmentRecordFilterBinding>(it) } }
        assertTrue(WalletScreens.until { filter()?.layoutFilterIncludedTypes?.root?.isShown == true })
        WalletScreens.tap(filter()!!.layoutFilterIncludedTypes.tvWalletRequests)
        WalletScreens.tap(filter()!!.btnApply)
        assertTrue(WalletScreens.until { filterScreen.isFinishing })
        shadowOf(landing).receiveResult(opened, Activity.RESULT_OK, shadowOf(filterScreen).resultIntent)
        val asked = { api.asked.filter { it.startsWith("GET /d2/user/go_go_coins/transactions?") } }
        assertTrue(asked().toString(), WalletScreens.until { asked().any { it.contains("order_assigned") && !it.contains("top_up") } })
    }
}
