/*
 * Moshi model of a district with a numeric key, English and Hong Kong Chinese names read from the
 * named JSON fields, and its list of regions.
 */
package hk.zenrotec.gogodriver.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class District(
    @field:Json(name = "rgn_id")
    val key: Int,
    @field:Json(name = "name_en_us")
    override val enName: String,
    @field:Json(name = "name_zh_hk")
    override val zhHkName: String,
    val regions: List<Region>,
): Localizable
