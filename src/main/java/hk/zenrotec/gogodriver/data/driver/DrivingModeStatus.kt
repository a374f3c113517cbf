/*
 * Driving mode flags parsed from JSON; available and usable are required, while enabled may be
 * absent or null.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrivingModeStatus(
    @Json(name = "available")
    val available: Boolean,
    @Json(name = "usable")
    val usable: Boolean,
    @Json(name = "enabled")
    val enabled: Boolean?
)
