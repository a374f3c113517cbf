/*
 * Holds one pinned route (its id, name and region ids), mapped to the snake_case JSON keys
 * "pin_id", "pin_name" and "region_ids".
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PinnedRoutePreference(
        @Json(name = "pin_id") val pinId: Int,
        @Json(name = "pin_name") val pinName: String,
        @Json(name = "region_ids") val regionIds: List<Int>
)
