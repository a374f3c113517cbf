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
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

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
