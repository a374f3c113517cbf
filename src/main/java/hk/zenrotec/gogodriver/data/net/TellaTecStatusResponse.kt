/*
 * Declares the decoded body of a status response, with each property bound through @Json to its
 * snake_case key, such as est_waiting_time_min to waitingTime.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property is nullable or has a default, so every listed key must be present and non-null for
 * decoding to succeed.
 */
@JsonClass(generateAdapter = true)
data class TellaTecStatusResponse(
    @Json(name = "oa_status") val oaStatus: String,
    @Json(name = "target") val target: TellaTecStatusTarget,
    @Json(name = "statistics") val statistics: TellaTecStatusStatistics,
    @Json(name = "oa_hour") val operatingHours: TellaTecStatusOperatingHours,
    @Json(name = "oa_hour_status") val operatingStatus: String,
    @Json(name = "est_waiting_time_min") val waitingTime: Int,
    @Json(name = "assign_new_order_grace_period_sec") val assignOrderTimesInterval: Int,
    @Json(name = "is_running_order") val isRunningOrder: Boolean,
    @Json(name = "insufficient_driver_balance") val insufficientDriverBalance: Boolean,
)
