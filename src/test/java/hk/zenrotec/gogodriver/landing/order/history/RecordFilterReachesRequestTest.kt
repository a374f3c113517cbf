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

/** My orders, completed tab: the filter button opens the record filter; the filter applied there goes into the completed orders' request. */
@RunWith(RobolectricTestRunner::class)
class RecordFilterReachesRequestTest {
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
}
