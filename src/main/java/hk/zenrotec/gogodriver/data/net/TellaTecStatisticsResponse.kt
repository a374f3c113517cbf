/*
 * Top-level statistics reply that pairs current figures with historical weekly data; both parts
 * are required.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TellaTecStatisticsResponse(
    @Json(name = "current_data")
    val currentData: TellaTecStatisticsCurrentData,
    @Json(name = "historical_data")
    val historicalData: TellaTecStatisticsHistoricalData
)
