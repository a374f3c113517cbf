/*
 * Pairs an enabled flag with an integer driver id, which Moshi maps to the JSON keys enabled and
 * driver_id.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetDrivingModeBody(
    @field:Json(name = "enabled") val enabled: Boolean,
    @field:Json(name = "driver_id") val driverId: Int
)
