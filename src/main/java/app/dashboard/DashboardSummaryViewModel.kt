/*
 * Holds state for a dashboard summary screen: a replaying flow of daily statistics items, plus
 * observable fields for data binding.
 */
package app.dashboard

import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import app.settings.AppConfig
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class DashboardSummaryViewModel(
    settings: AppConfig,
    driverRepository2: DriverRepository2,
    val exceptionHandler: ChatErrorHandler
) : DisposableViewModel() {

    /**
     * replay = 1 keeps the latest list for late collectors; with DROP_OLDEST, emit never suspends
     * and replaces it.
     */
    val events = MutableSharedFlow<List<DailyStatisticsItem>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val message = ObservableField<String>("")
    /**
     * Starts true, so the screen shows as loading until it is cleared.
     */
    val loading = ObservableBoolean(true)
    // Whether the selected week has no record or failed to parse (the empty state's visibility).
    @JvmField val parseErrorNoRecord = ObservableBoolean(false)
}
