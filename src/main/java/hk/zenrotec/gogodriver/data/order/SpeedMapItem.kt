/*
 * Road speed entry. Both fields are nullable, so missing or null JSON values become null.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpeedMapItem(
  @Json(name = "road_name")
  val roadName: String?,
  @Json(name = "speed")
  val speed: Double?
)
