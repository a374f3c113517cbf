/*
 * Holds the order counts, rates, used break time in seconds and income text parsed from the
 * statistics object of the status response; all seven fields are non-null.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds TellaTecStatusStatisticsJsonAdapter for this type by its name.
 */
@JsonClass(generateAdapter = true)
data class TellaTecStatusStatistics (
    @Json(name = "accepted_order_count")
    val acceptedOrderCount: Int,

    @Json(name = "acceptance_rate")
    val acceptanceRate: Int,

    @Json(name = "used_break_time_sec")
    val breakSeconds: Int,

    @Json(name = "completed_order_count")
    val completedOrderCount: Int,

    @Json(name = "completed_rate")
    val completedRate: Int,

    @Json(name = "income")
    val income: String,

    @Json(name = "received_order_count")
    val receivedOrderCount: Int
)
