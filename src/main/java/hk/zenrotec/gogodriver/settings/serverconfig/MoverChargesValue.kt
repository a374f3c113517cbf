/*
 * Holds optional whole-number mover charges from server config: a distance-based charge, hourly
 * rent charges for ground floor or multiple floors, and a full-day charge, each read from its own
 * snake_case JSON key.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoverChargesValue(
    @field:Json(name = "distance_based_charge")
    val distanceBasedCharge: Int?,
    @field:Json(name = "rent_hours_ground_floor_charge")
    val rentHoursGroundFloorCharge: Int?,
    @field:Json(name = "rent_hours_multiple_floors_charge")
    val rentHoursMultipleFloorsCharge: Int?,
    @field:Json(name = "full_day_charge")
    val fullDayCharge: Int?
)
