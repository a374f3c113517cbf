package hk.zenrotec.gogodriver.landing.order.history

import android.view.View
import androidx.databinding.DataBindingUtil
import app.order.history.RecordFilter
import featureflag.FeatureFlag
import featureflag.store.FeatureFlagData
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentRecordFilterBinding
import hk.zenrotec.gogodriver.landing.order.VanPhone
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.concurrent.thread

/**
 * My orders' completed tab with the record filter on: the default filter asks for and shows today, the filter
 * screen offers this week as its Monday to its Sunday, and a preset tapped by its label is the range it hands back, which the completed tab then asks from. The phone is in the market's zone, as a driver's phone is (the
 * app clears the day to its start in the market's zone).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneLocation::class])
class RecordFilterDatesTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    private val phoneZone = TimeZone.getDefault()
    @org.junit.Before fun inHongKong() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Hong_Kong"))
    @After fun signOut() {
        hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver()
        TimeZone.setDefault(phoneZone)
        thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join()
    }

    private fun day(pattern: String, calendar: Calendar) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = calendar.timeZone }.format(calendar.time)

    @Test fun theFilterAsksForTodayAndOffersThisWeekMondayToSunday() {
        // The record filter's flag as the app stores Split's answer (FeatureFlagManager.syncFlags).
        thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).featureFlagDao()
            .insert(FeatureFlagData(FeatureFlag.RECORD_FILTER_TRANSPORT.key, "on", "{}", false)) } }.join()
        ApiStandIn(VanPhone.data()).use { api ->
            val landing = VanPhone.start()
            landing.findViewById<View>(R.id.landingMyOrder)!!.performClick()
            val page = { landing.supportFragmentManager.findFragmentById(R.id.landingFrame) as? MyOrderFragment }
            assertTrue(VanPhone.waitFor { page()?.viewModel?.isExpanded?.get() == true })
            page()!!.binding.tab.getTabAt(1)!!.select() // completed
            val today = Calendar.getInstance(TimeZone.getTimeZone("Asia/Hong_Kong"))
            val asked = "GET /d2/order/completed_orders?limit=10&page=1&from=${day("yyyy-MM-dd", today)}&to=${day("yyyy-MM-dd", today)}"
            assertTrue(api.asked.toString(), VanPhone.waitFor { api.asked.any { it.startsWith(asked) } })
            assertEquals("${day("yyyy/MM/dd", today)} – ${day("yyyy/MM/dd", today)}", page()!!.binding.tvFilterDateRange.text.toString())
            (page()!!.binding.tvFilterDateRange.parent.parent as View).performClick() // the filter button (binding_6), around its date range
            val opened = shadowOf(landing).nextStartedActivity
            val filterScreen = Robolectric.buildActivity(RecordFilterActivity::class.java, opened).setup().get()
            VanPhone.waitFor { filterScreen.supportFragmentManager.findFragmentById(R.id.container_record_filter)?.view != null }
            val filterPage = filterScreen.supportFragmentManager.findFragmentById(R.id.container_record_filter)!!
            val week = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY }
            val monday = (week.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
            val sunday = (week.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY) }
            val binding = DataBindingUtil.getBinding<FragmentRecordFilterBinding>(filterPage.requireView())!!
            assertEquals("This week (${day("MM/dd", monday)}-${day("MM/dd", sunday)})", binding.tvThisWeek.text.toString())
            // A finger's tap (a touch down and up) on a preset's label, which clicks only a clickable view, is the applied range.
            fun touch(action: Int) = android.view.MotionEvent.obtain(0L, 0L, action, 1f, 1f, 0)
            binding.tvThisMonth.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_DOWN))
            binding.tvThisMonth.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_UP))
            shadowOf(android.os.Looper.getMainLooper()).idle()
            binding.btnApply.performClick()
            assertTrue(VanPhone.waitFor { filterScreen.isFinishing })
            val result = shadowOf(filterScreen).resultIntent
            val start = result.getParcelableExtra<RecordFilter>("RECORD_FILTER")!!.dateStart
            assertEquals(1, start.get(Calendar.DAY_OF_MONTH))
            // The landing gets the applied filter back, and the completed tab asks from its first day.
            val before = api.asked.size
            shadowOf(landing).receiveResult(opened, android.app.Activity.RESULT_OK, result)
            val from = "GET /d2/order/completed_orders?limit=10&page=1&from=${day("yyyy-MM-dd", start)}"
            assertTrue(api.asked.toString(), VanPhone.waitFor { api.asked.drop(before).any { it.startsWith(from) } })
        }
    }
}
