/*
 * Asks the API for one driver's driving-mode state, keyed by driver.id, and decodes the reply with
 * a Moshi-generated adapter.
 */
package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.driver.Driver
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

internal suspend fun DriverRepository2.drivingModeInfoResponse(
    driver: Driver,
): DrivingModeInfoResponse {
    return api.getDrivingModeInfo(driver.id)
}

/**
 * Only enabled may be null or absent; a missing available, usable or est_waiting_time makes
 * decoding fail.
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
