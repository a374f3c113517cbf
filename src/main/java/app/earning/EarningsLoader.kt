/*
 * Fetches the driver's earnings between start and end for the view model's interval type. Then,
 * for each value the current-driver flow emits, it hands that one list to IntervalEmitter for this
 * tab.
 */
package app.earning

import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException

class EarningsLoader(
    private val viewModel: EarningV1ViewModel,
    private val start: Calendar,
    private val end: Calendar,
    private val interval: Int
) {
    suspend fun load() {
        try {
            val list = viewModel
                .driverRepository
                .getEarnings(
                    start.time,
                    end.time,
                    viewModel.intervalType.get()!!,
                    false
                )
            CurrentDriver.driverFlow.collect {
                IntervalEmitter(viewModel, interval, list).emit()
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            viewModel.exceptionHandler.handleException(ex)
        }
    }
}
