/*
 * Holds lat and lon as Double and accuracy as Float; JSON keys match.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationBody(
    val lat: Double,
    val lon: Double,
    val accuracy: Float
)
