/*
 * Carries two integer counts and two string-to-string maps of pick-up and drop-off point names,
 * each read from the snake_case JSON key in its @Json annotation.
 */
package hk.zenrotec.gogodriver.landing.order.pusher

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderMatchingFailed(
    @Json(name = "competitor_count")
    val competitorCount: Int,
    @Json(name = "intermediate_waypoint_count")
    val intermediateWaypointCount: Int,
    @Json(name = "pick_up_point_names")
    val pickUpPointNames: Map<String, String>,
    @Json(name = "drop_off_point_names")
    val dropOffPointNames: Map<String, String>
)
