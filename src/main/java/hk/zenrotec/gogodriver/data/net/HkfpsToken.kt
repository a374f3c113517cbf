/*
 * Holds a single required "image" string mapped from JSON.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HkfpsToken(
    val image: String
)
