/*
 * Wraps a list of pinned route preferences under the JSON key "data".
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PinnedRoutePreferenceBody(
    @Json(name = "data") val data: List<PinnedRoutePreference>
)
