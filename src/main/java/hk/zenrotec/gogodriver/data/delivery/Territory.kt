/*
 * Describes a territory, which has a region's JSON keys plus a required districts list; unlike
 * Region, it does not implement Parcelable.
 */
package hk.zenrotec.gogodriver.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Territory(
    @field:Json(name = "rgn_id") val key: Int,
    @field:Json(name = "name_en_us") override val enName: String,
    @field:Json(name = "name_zh_hk") override val zhHkName: String,
    val districts: List<District>
) : Localizable
