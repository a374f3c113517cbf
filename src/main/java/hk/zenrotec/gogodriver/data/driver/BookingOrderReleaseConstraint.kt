/*
 * Holds three optional integer limits read from limit_days, limit_count and block_days; each one
 * is null when its key is missing or null.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingOrderReleaseConstraint(
    @field:Json(name = "limit_days")
    val limitDays: Int?,
    @field:Json(name = "limit_count")
    val limitCount: Int?,
    @field:Json(name = "block_days")
    val blockDays: Int?
)
