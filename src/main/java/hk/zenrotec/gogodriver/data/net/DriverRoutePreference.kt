/*
 * Describes a route preference as a JSON object: a required filter type string, a nullable radius
 * and start level, and four required integer lists for the start and end of asap and booking
 * routes.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverRoutePreference(
  @Json(name = "asap_start_filter_type")
  val asapStartFilterType: String,

  @Json(name = "asap_radius")
  val asapRadius: Int?,

  @Json(name = "asap_start_level")
  val asapStartLevel: String?,

  @Json(name = "asap_start")
  val asapStart: List<Int>,

  @Json(name = "asap_end")
  val asapEnd: List<Int>,

  @Json(name = "booking_start")
  val bookingStart: List<Int>,

  @Json(name = "booking_end")
  val bookingEnd: List<Int>
)
