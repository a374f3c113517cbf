/*
 * Holds two required lists of integers, read from the JSON keys business and user.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverFavouritedBy(
    @field:Json(name = "business") val business: List<Int>,
    @field:Json(name = "user") val user: List<Int>
)
