/*
 * Holds a driver's rating summary read from JSON: an average plus one count per star level, each
 * nullable and defaulting to zero.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverRating(
    @field:Json(name = "average_rating") val averageRating: Double? = 0.0,
    @field:Json(name = "star_5_count") val star5Count: Int? = 0,
    @field:Json(name = "star_4_count") val star4Count: Int? = 0,
    @field:Json(name = "star_3_count") val star3Count: Int? = 0,
    @field:Json(name = "star_2_count") val star2Count: Int? = 0,
    @field:Json(name = "star_1_count") val star1Count: Int? = 0
) {
    /**
     * True only when all five counts equal 0; a null count never equals 0, so any null count makes
     * this false.
     */
    fun isEmpty(): Boolean {
        return star1Count == 0 && star2Count == 0 && star3Count == 0 && star4Count == 0 && star5Count == 0
    }
}
