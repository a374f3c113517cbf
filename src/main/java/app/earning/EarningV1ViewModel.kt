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
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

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
        MutableSharedFlow<Pair<Int, List<Any?>>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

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

    /** The tab to load when the screen's view is created: the selected one. */
    val loadParams: Int get() = selectedIndex

    /** Loads [tab] as a tab change does (the tab-change callback). */
    fun onLoad(tab: Int) {
        callback(tab)
    }

    companion object {
        val dayOffsets = arrayOf(30, 26, 12, 0)
    }
}
