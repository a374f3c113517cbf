/*
 * Holds a nearby-driver count, read from the JSON key count.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NearbyDriversResponse(
	@Json(name = "count") val count: Int
) {}
