/*
 * Holds the state of an order statistics screen: the last response, observable fields for data
 * binding, and shared flows for lists and one-off events. LoadOrderStatisticsLambda fills it from
 * driverRepository2, and TrackUpsellingLambda emits on upsellingEvents.
 */
package app.dashboard

import analytics.OrderAnalyticsTracker
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import app.settings.AppConfig
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsResponse
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class OrderStatisticsViewModel(
    val driverRepository2: DriverRepository2,
    settings: AppConfig,
    val exceptionHandler: ChatErrorHandler,
    val dataAnalyticsConnector: OrderAnalyticsTracker
) : DisposableViewModel() {
    /**
     * Reading it before the first successful load throws UninitializedPropertyAccessException.
     */
    lateinit var oaStatistics: TellaTecStatisticsResponse

    val averageCompletionRate = ObservableField<String>()

    /**
     * List flows replay their latest value, so a collector that subscribes late still gets it.
     */
    val dailyStatisticsEvents = MutableSharedFlow<List<DailyStatisticsItem>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Event flows replay nothing, so an emission with no collector is lost. The one-slot buffer
     * lets emit return at once for a slow collector, and a full slot drops the older event.
     */
    val errorEvents = MutableSharedFlow<Pair<String, Double?>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val upsellingEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val weeklyStatisticsEvents = MutableSharedFlow<List<PastWeeksItem>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val dateRange = ObservableField<String>("")
    /**
     * Starts true and, in the load, is only cleared at its end.
     */
    val isLoading = ObservableBoolean(true)
    val hasParseError = ObservableBoolean(false)
    /**
     * Set true when the current week has no daily statistics.
     */
    val isChartLoading = ObservableBoolean(false)
    val hasValidationError = ObservableBoolean(false)
    // Whether the statistics came back with no record (the empty state's visibility).
    @JvmField val noRecord = ObservableBoolean(false)
}
