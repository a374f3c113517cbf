/*
 * Holds one estimate entry: nullable location, destination and time strings plus a nullable
 * SaturationLevel colour, any of which may be absent from the JSON.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.order.traffic.SaturationLevel

@JsonClass(generateAdapter = true)
data class TrafficJTIItem(
    @Json(name = "location")
    val location: String?,

    @Json(name = "destination")
    val destination: String?,

    @Json(name = "time")
    val time: String?,

    @Json(name = "colour")
    val colour: SaturationLevel?,
)
