/*
 * Holds four optional moving-help charge strings, each mapped to a snake_case JSON key and
 * defaulting to null when absent, with Moshi asked to generate its adapter.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovingHelpCharges(
    @Json(name = "moving_ground_floor") val movingGroundFloor: String? = null,
    @Json(name = "moving_ground_floor_both_ways") val movingGroundFloorBothWays: String? = null,
    @Json(name = "moving_up_and_down_stairs") val movingUpAndDownStairs: String? = null,
    @Json(name = "moving_up_or_down_stairs") val movingUpOrDownStairs: String? = null
)
