/*
 * Holds the update interval read from a response's "update_interval" number.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateIntervalResponse(
        @field:Json(name = "update_interval")
        val updateInterval: Long
)
