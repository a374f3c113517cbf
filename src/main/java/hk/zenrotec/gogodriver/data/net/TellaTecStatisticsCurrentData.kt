package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds one statistics period: start and end dates, an optional average completion rate and the
 * daily entries, mapped by Moshi from snake_case keys.
 */
@JsonClass(generateAdapter = true)
data class TellaTecStatisticsCurrentData(
    @Json(name = "start_date")
    val startDate: String,
    @Json(name = "end_date")
    val endDate: String,
    @Json(name = "average_completion_rate")
    val averageCompletionRate: Int?,
    @Json(name = "daily_statistics")
    val dailyStatistics: List<TellaTecStatisticsDailyStatistics>
)
