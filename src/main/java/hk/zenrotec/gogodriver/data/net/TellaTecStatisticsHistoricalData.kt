/*
 * Holds the historical part of a statistics reply: a count of past weeks and a list of weekly
 * statistics.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TellaTecStatisticsHistoricalData(
    @Json(name = "these_past_weeks")
    val thesePastWeeks: Int,
    @Json(name = "weekly_statistics")
    val weeklyStatistics: List<TellaTecStatisticsWeeklyStatistics>
)
