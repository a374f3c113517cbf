package hk.zenrotec.gogodriver.landing.order.history

import android.net.ConnectivityManager
import android.os.Looper
import app.order.history.RecordFilter
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentRecordFilterBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The record filter's date presets are tapped by their labels, as their radio buttons are: "this month" tapped and applied hands back a filter from the month's first day. */
@RunWith(RobolectricTestRunner::class)
class RecordFilterPresetTapTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun aTappedPresetIsTheAppliedRange() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val screen = Robolectric.buildActivity(RecordFilterActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = screen.supportFragmentManager.findFragmentById(R.id.container_record_filter) as RecordFilterFragment
        val binding = androidx.databinding.DataBindingUtil.getBinding<FragmentRecordFilterBinding>(page.requireView())!!
        // A finger's tap (a touch down and up) on the preset's label, which clicks only a clickable view.
        fun touch(action: Int) = android.view.MotionEvent.obtain(0L, 0L, action, 1f, 1f, 0)
        binding.tvThisMonth.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_DOWN))
        binding.tvThisMonth.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_UP))
        shadowOf(Looper.getMainLooper()).idle()
        binding.btnApply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        val filter = shadowOf(screen).resultIntent.getParcelableExtra<RecordFilter>("RECORD_FILTER")!!
        assertEquals(1, filter.dateStart.get(Calendar.DAY_OF_MONTH))
    }
}
