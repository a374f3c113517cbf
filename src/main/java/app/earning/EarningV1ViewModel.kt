package app.earning

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import analytics.OrderAnalyticsTracker
import app.core3.DisposableViewModel
import app.core3.TaggedLambda
import app.dialog2.ChatErrorHandler
import app.settings.AppConfig
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt
import app.binding2.DateHelpers
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.R

class EarningV1ViewModel constructor(
    val driverRepository: DriverRepository2,
    settings: AppConfig,
    val exceptionHandler: ChatErrorHandler,
    val dataAnalyticsConnector: OrderAnalyticsTracker
) : DisposableViewModel() {

    /**
     * Replays the latest event to late collectors; with DROP_OLDEST, emit never suspends and a
     * newer event replaces an unread one.
     */
    val events =
        MutableSharedFlow<Pair<Int, List<DriverEarning>>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    var selectedIndex = 0
    /**
     * Starts true, before any load has completed.
     */
    val isLoading = ObservableBoolean(true)
    val startDate = ObservableField<Any?>()
    val endDate = ObservableField<Any?>()
    /**
     * Must be set before EarningsLoader.load runs, which reads it with !!.
     */
    val intervalType = ObservableField<DriverRepository2.EarningIntervalType>()
    val totalCount = ObservableInt()
    val completedCount = ObservableInt()
    val cancelledCount = ObservableInt()
    val hasPrevious = ObservableBoolean()
    val hasNext = ObservableBoolean()
    val totalEarnings = ObservableField<Any?>()
    val orderEarnings = ObservableField<Any?>()
    val tipEarnings = ObservableField<Any?>()
    val bonusEarnings = ObservableField<Any?>()
    val deductions = ObservableField<Any?>()
    /**
     * Whether the pre/post tab shows; the tab-change callback hides it only for the all-time tab.
     */
    val isPrePostTabVisible = ObservableBoolean()
    val callback =  TaggedLambda(this, 21)

    // What LayoutDashboardEarningV1BindingImpl reads besides isLoading, callback and intervalType,
    // with the types it reads them as; showLoaded fills them from what the loader fetched.

    /** The breakdown list's title, a string resource id. */
    @JvmField
    val earningListTitle = ObservableField<Int>()

    /** Whether today's figures show (true) or their placeholders do (false). */
    @JvmField
    val todayActive = ObservableBoolean()

    /** Whether the breakdown list (statLayout) and its title show. */
    @JvmField
    val showBreakdown = ObservableBoolean()

    /** Today's earning, the argument of @string/hkd_earning. */
    @JvmField
    val todayEarning = ObservableField<String>()

    @JvmField
    val todayCompletedOrder = ObservableField<String>()

    @JvmField
    val todayReleasedOrder = ObservableField<String>()

    @JvmField
    val todayCancelledOrder = ObservableField<String>()

    @JvmField
    val todayCompletionRate = ObservableField<String>()

    /** The date the dashboard title shows, with intervalType. */
    @JvmField
    val earningTitleDate = ObservableField<Date>()

    /** The earning text's size in pixels and its colour resource. */
    @JvmField
    val earningTextSize = ObservableInt()

    @JvmField
    val earningTextColor = ObservableInt()

    /** The size in pixels of today's four figures. */
    @JvmField
    val itemTextSize = ObservableInt()

    /** The tab to load when the screen's view is created: the selected one. */
    val loadParams: Int get() = selectedIndex

    /**
     * Shows what EarningsLoader fetched for tab [interval] (IntervalEmitter, before the list goes to
     * events, which EarningsFlowCollector kind 6 draws as the rows of the past periods): loading
     * ends; the current period's figures (today's, this week's or this month's, found as kind 6
     * finds a period's earning; on the overview tab the all-time one) show when the list holds
     * that period; the past periods' list and its title show on the three interval tabs.
     */
    fun showLoaded(interval: Int, earnings: List<DriverEarning>) {
        val start = MiscUtils.currentCalendar()
        if (interval == 1) start[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        if (interval == 2) start[Calendar.DAY_OF_MONTH] = 1
        val current = if (interval == 3) earnings.firstOrNull()
            else earnings.firstOrNull { item -> item.date?.let { DateHelpers.isSameDay(it, start.time) } == true }
        earningTitleDate.set(start.time)
        todayActive.set(current != null)
        // A period without an earning in the list shows zeros.
        todayEarning.set(current?.earnings?.toPlainString() ?: "0")
        todayCompletedOrder.set((current?.completedOrderCount ?: 0).toString())
        todayReleasedOrder.set((current?.releasedOrderCount ?: 0).toString())
        todayCancelledOrder.set((current?.cancelledOrderCount ?: 0).toString())
        todayCompletionRate.set("${(current?.completionRate ?: 0.0).roundToInt()}%")
        showBreakdown.set(interval != 3)
        earningListTitle.set(listTitles.getOrElse(interval) { 0 })
        isLoading.set(false)
    }

    /** Loads [tab] as a tab change does (the tab-change callback). */
    fun onLoad(tab: Int) {
        callback(tab)
    }

    companion object {
        val dayOffsets = arrayOf(30, 26, 12, 0)

        /** The past periods' list title of each interval tab (dayOffsets days, weeks, months). */
        val listTitles = listOf(R.string.earning_list_past_days, R.string.earning_list_past_weeks, R.string.earning_list_past_months)
    }
}
