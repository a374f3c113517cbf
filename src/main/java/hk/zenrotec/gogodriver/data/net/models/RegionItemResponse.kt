/*
 * Holds one JSON region entry; only id and level are required, while parent, coordinates and
 * localized names may be null.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegionItemResponse(
        val id: Int,

        val level: Int,

        @field:Json(name = "parent_id")
        val parentId: Int?,

        val lat: Double?,

        val lon: Double?,

        @field:Json(name = "localized_names")
        val localizedNames: Map<String, String>?
)
