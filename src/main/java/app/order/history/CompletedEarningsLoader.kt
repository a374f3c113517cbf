/*
 * Fetches one page of 20 completed orders for the driver and hands the response to updateEarnings
 * and then loadEarningDetails on the view model. The filter is the view model's recordFilter when
 * isExpanded is set, otherwise a default built from the two date fields. The outer finally clears
 * orderLoading on every outcome.
 */
package app.order.history

import hk.zenrotec.gogodriver.data.driver.Driver
import java.util.Calendar
import java.util.Date

class CompletedEarningsLoader(
    private val viewModel: OrderHistoryViewModel,
    private val driver: Driver,
    private val page: Int
) {
    suspend fun run() {
        try {
            try {
                val response = viewModel.run {
                    deliveryOrderRepository
                }.getCompletedOrders(
                    driver.id, (
                            if (viewModel.run {
                                    // isExpanded chooses between the stored recordFilter and a
                                    // freshly built default filter.
                                    isExpanded
                                }.get()) (viewModel.recordFilter.get() as RecordFilter) else {
                                // The default uses the fixed arguments 3, [1, 3, 4] and an empty
                                // list, plus calendars set from dateRangeLabel and dateRangeText;
                                // a null date falls back to the current time.
                                RecordFilter(
                                    3,
                                    listOf(1, 3, 4), listOf(), viewModel.run {
                                        Calendar.getInstance()
                                    }.also { calendar1 ->
                                        calendar1.time = viewModel.dateRangeLabel.get() ?: Date()
                                    }, viewModel.run {
                                        Calendar.getInstance()
                                    }.also { calendar2 ->
                                        calendar2.time = viewModel.dateRangeText.get() ?: Date()
                                    }
                                )
                            }
                            ), page, 20
                )
                viewModel.updateEarnings(response)
                viewModel.loadEarningDetails(response)
            } catch (e: Exception) {
                // Any failure here, including a failed cast of recordFilter, sets hasNoOrder and
                // is passed to exceptionHandler.
                viewModel.hasNoOrder.set(true)
                viewModel.exceptionHandler.handleException(e)
            }
        } finally {
            // Runs after success, failure or cancellation, so the loading flag cannot stay set.
            viewModel.orderLoading.set(false)
        }
    }
}
