/*
 * Holds five required image URL strings, and @Json maps the two square sizes to snake_case keys.
 */
package hk.zenrotec.gogodriver.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverImageUrls(
    val large: String,
    val medium: String,
    val small: String,
    @Json(name = "square_medium") val squareMedium: String,
    @Json(name = "square_small") val squareSmall: String
)
