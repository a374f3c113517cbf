package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.order.RemoveNet

/**
 * Driver's profile
 */

@JsonClass(generateAdapter = true)
data class DriverProfile(
    val language: String? = null,
    @Json(name = "living_region_ids")
    var livingRegionIds: List<Int>? = null,
    @Json(name = "remove_net")
    var removeNet: RemoveNet? = null,
    @Json(name = "dp_order_notification")
    var dpOrderNotification: Boolean? = null,
    @Json(name = "van_order_notification")
    var vanOrderNotification: Boolean? = null
)
