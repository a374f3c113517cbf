/*
 * Loads order statistics from the repository and spreads them over the view model's observables
 * and flows. On success it clears both error flags, sets the date range and emits the weekly
 * items. It then emits either the daily items with the average rate, or an empty list with
 * isChartLoading set true. Parse errors, validation errors and all other exceptions are handled
 * apart, and isLoading is cleared in every case.
 */
package app.dashboard

import app.util4.formatNullableNumber
import com.google.gson.JsonParseException
import com.squareup.moshi.JsonDataException
import hk.zenrotec.gogodriver.data.net.error.UnprocessableEntityException

class LoadOrderStatisticsLambda(private val viewModel: OrderStatisticsViewModel) {
    suspend operator fun invoke() {
        try {
            // Stored before anything reads it; if the call throws, oaStatistics keeps its earlier
            // value or stays unassigned.
            viewModel.oaStatistics = viewModel.driverRepository2.getTellaTecStatistics()

            viewModel.hasParseError.set(false)
            viewModel.hasValidationError.set(false)
            // Joins the response's start and end dates with a hyphen, as they come.
            viewModel.dateRange.set("${viewModel.oaStatistics.currentData.startDate}-${viewModel.oaStatistics.currentData.endDate}")
            viewModel.weeklyStatisticsEvents.emit(viewModel.oaStatistics.historicalData.weeklyStatistics
                .map { PastWeeksItem(it) })

            // Handle daily statistics based on data availability
            if (viewModel.oaStatistics.currentData.dailyStatistics.isNotEmpty()) {
                viewModel.isChartLoading.set(false)
                viewModel.averageCompletionRate.set("${formatNullableNumber(viewModel.oaStatistics.currentData.averageCompletionRate)}%")
                viewModel.dailyStatisticsEvents.emit(
                    viewModel.oaStatistics.currentData.dailyStatistics
                        .map { DailyStatisticsItem(it) }
                )
            } else {
                // An empty day list leaves averageCompletionRate unchanged.
                viewModel.dailyStatisticsEvents.emit(emptyList())
                viewModel.isChartLoading.set(true)
            }

        } catch (e: Exception) {
            when (e) {
                is JsonParseException, is JsonDataException -> {
                    viewModel.hasParseError.set(true)
                    // An empty list replaces the replayed daily items, so collectors drop the old
                    // chart data.
                    viewModel.dailyStatisticsEvents.emit(emptyList())
                }

                is UnprocessableEntityException -> {
                    viewModel.hasValidationError.set(true)
                    viewModel.dailyStatisticsEvents.emit(emptyList())
                    val errorMessage = e.errorMessage
                    // No error event is sent when the exception carries no message.
                    if (errorMessage != null) {
                        // Only a Double value is passed on; any other value, or no extra map,
                        // sends null.
                        val guaranteeIncome = e.extra?.get("guarantee_income") as? Double
                        viewModel.errorEvents.emit(errorMessage to guaranteeIncome)
                    }
                }

                else -> {
                    viewModel.exceptionHandler.handleException(e)
                }
            }
        } finally {
            // Runs after success and after every handled error.
            viewModel.isLoading.set(false)
        }
    }
}
