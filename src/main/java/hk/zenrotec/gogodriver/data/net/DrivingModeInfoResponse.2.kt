package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only "enabled" may be null or absent; est_waiting_time is read into estimatedWaitingTime.
 */
@JsonClass(generateAdapter = true)
data class DrivingModeInfoResponse(
  @Json(name = "available")
  val available: Boolean,

  @Json(name = "enabled")
  val enabled: Boolean?,

  @Json(name = "usable")
  val usable: Boolean,

  @Json(name = "est_waiting_time")
  val estimatedWaitingTime: Int
)
