package earnings

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import analytics.OrderAnalyticsTracker
import app.core3.TaggedLambda
import app.dashboard.EarningsViewModel
import app.dialog2.ChatErrorHandler
import app.settings.AppConfig
import app.settings.LanguageManager
import app.binding2.DateHelpers
import app.earning.EarningV1ViewModel
import app.util4.MiscUtils
import app.util4.getPrimaryLocale
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The earnings dashboard (version 2, EarningV2Fragment / layout_dashboard_earning_v2): a tab per
 * period (day, week, month, all time) whose selection ([tabListener], TaggedLambda kind 23) loads
 * that period's earnings through [EarningsLoader] into [periodEvents], which the fragment draws as
 * one row per earlier period; the included breakdown is bound to [earningsViewModel].
 */
class EarningV2ViewModel(
    val repository: DriverRepository2,
    settings: AppConfig,
    val errorHandler: ChatErrorHandler,
    configManager: LanguageManager,
    context: Context,
    val dataAnalyticsConnector: OrderAnalyticsTracker,
) : ViewModel() {

    /** The included earnings breakdown's view model (layout_dashboard_earning_breakdown). */
    @JvmField
    val earningsViewModel = EarningsViewModel(context, settings, configManager, repository, errorHandler)

    /** The period tab's selection handler: the selected tab's index loads that period. */
    @JvmField
    val tabListener: TaggedLambda = TaggedLambda(this, 23)

    /** The previous records section's title. */
    @JvmField
    val previousTitle = ObservableField<String>()

    /** Whether the previous records section shows. */
    @JvmField
    val showPreviousItems = ObservableBoolean()

    /** Whether the loading placeholders show instead of the content. */
    @JvmField
    val earningLoading = ObservableBoolean()

    /** The selected period tab: 0 day, 1 week, 2 month, 3 all time. */
    var selectedTab = 0

    /** The selected tab's interval; EarningsLoader reads it for the request. */
    val intervalType = ObservableField<DriverRepository2.EarningIntervalType>()

    /**
     * The loaded earnings with their period tab's index. Replays the latest to a late collector;
     * with DROP_OLDEST, emit never suspends and a newer load replaces an unread one.
     */
    val periodEvents = MutableSharedFlow<Pair<Int, List<DriverEarning>>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The breakdown's filtered earnings as EarningsFilterCollector passes them on (ActionCollector
     * kind 28); replays the latest to a late collector.
     */
    val itemsFlow = MutableSharedFlow<List<DriverEarning>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    init {
        // The breakdown labels a month's earnings by month only (EarningsViewModel.isMonthlyView).
        intervalType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                earningsViewModel.isMonthlyView =
                    intervalType.get() == DriverRepository2.EarningIntervalType.MONTHLY
            }
        })
    }

    /** The previous records section's title of each interval tab (days, weeks, months), read once as the breakdown's strings are. */
    private val previousTitles = EarningV1ViewModel.listTitles.map { context.getString(it) }
    private val weekRange = context.getString(R.string.earning_time_range)
    private val locale = getPrimaryLocale(context.resources.configuration)

    /**
     * Shows what EarningsLoader loaded for tab [interval] (EarningRowsRenderer, as it draws the list
     * of [periodEvents]): the current period's earning (today's, this week's or this month's, found as
     * EarningRowsRenderer finds a period's; on the overview tab the all-time one) fills the included
     * breakdown (its title; its amount, figures and rows through updateEarningsSummary, none for a
     * period without earnings), and the previous records section gets its tab's title.
     */
    fun showLoaded(interval: Int, earnings: List<DriverEarning>) {
        val start = MiscUtils.startOfWeek()
        if (interval == 1) start[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        if (interval == 2) start[Calendar.DAY_OF_MONTH] = 1
        val current = if (interval == 3) earnings.firstOrNull()
            else earnings.firstOrNull { item -> item.date?.let { DateHelpers.isSameDay(it, start.time) } == true }
        val weekEnd = (start.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 6) }
        earningsViewModel.earningTitle.set(when (interval) {
            0 -> SimpleDateFormat("yyyy/MM/dd EE", locale).format(start.time)
            1 -> SimpleDateFormat("yyyy/MM/dd", Locale.US).let { weekRange.format(it.format(start.time), it.format(weekEnd.time)) }
            2 -> SimpleDateFormat("yyyy MMMM", locale).format(start.time)
            else -> ""
        })
        earningsViewModel.updateEarningsSummary(listOfNotNull(current), start.time, null, true)
        previousTitle.set(previousTitles.getOrElse(interval) { "" })
    }

    /** What [onLoad] loads when the view is (re)created: the selected tab. */
    val loadParams: Int
        get() = selectedTab

    /** Loads the earnings of the given period tab, as selecting that tab does. */
    fun onLoad(tab: Int) {
        tabListener(tab)
    }

    companion object {
        /**
         * How far back each tab loads, in its own unit: days, weeks, months (all time starts at a
         * fixed date); the fragment draws one row per period of that range.
         */
        val DAYS = arrayOf(30, 26, 12, 0)
    }
}
