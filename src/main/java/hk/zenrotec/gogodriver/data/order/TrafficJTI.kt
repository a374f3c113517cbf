/*
 * Holds one decoded traffic payload: a nullable start location and a nullable collection of
 * estimate items.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficJTI(
    @Json(name = "start_location")
    val startLocation: String?,

    @Json(name = "estimated_jti")
    val estimatedJTI: Collection<TrafficJTIItem>?,
)
