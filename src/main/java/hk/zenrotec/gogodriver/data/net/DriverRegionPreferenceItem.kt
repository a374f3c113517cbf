/*
 * Describes one region preference as an ImmediacyType, a start-region flag and a list of region
 * ids, mapped by @Json to snake_case JSON keys for Moshi's generated adapter.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.order.ImmediacyType

@JsonClass(generateAdapter = true)
data class DriverRegionPreferenceItem(
        @Json(name = "order_type") val orderType: ImmediacyType,
        @Json(name = "start_region") val isStartRegion: Boolean,
        @Json(name = "region_ids") val regionIds: List<Int>
)
