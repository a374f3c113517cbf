/*
 * Wraps a DriverOrderPreference under a single required order_preferences key.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverOrderPreferenceRequest(
    @Json(name = "order_preferences") val orderPreferences: DriverOrderPreference
)
