/*
 * Wraps a DriverProfile under a single driver JSON key.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverProfileBody(
    val driver: DriverProfile
)
