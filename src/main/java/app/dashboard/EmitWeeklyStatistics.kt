/*
 * Pushes a weekly statistics result into a DashboardSummaryViewModel. It clears the loading flag,
 * sets the message to the date range and emits one DailyStatisticsItem per daily entry.
 */
package app.dashboard

import com.google.gson.JsonParseException
import com.squareup.moshi.JsonDataException

import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsWeeklyStatistics

suspend fun emitWeeklyStatistics(viewModel: DashboardSummaryViewModel, statistics: TellaTecStatisticsWeeklyStatistics) {
    try {
        viewModel.loading.set(false)
        // With startDate A and endDate B, the message reads "A-B".
        viewModel.message.set("${statistics.startDate}-${statistics.endDate}")
        if (statistics.dailyStatistics.isNotEmpty()) {
            viewModel.events.emit(statistics.dailyStatistics.map(::DailyStatisticsItem))
        } else {
            viewModel.events.emit(emptyList())
        }
    } catch (e: Exception) {
        // Parse failures show an empty list; anything else goes to the error handler.
        if (e is JsonParseException || e is JsonDataException) {
            // Loading is set back to true, not false, when parsing fails.
            viewModel.loading.set(true)
            viewModel.events.emit(emptyList())
        } else {
            viewModel.exceptionHandler.handleException(e)
        }
    }
}
