/*
 * Holds an order's large and small square image references for JSON, mapping square_small to
 * squareSmall, and carries ORMLite column mappings.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.j256.ormlite.field.DatabaseField

@JsonClass(generateAdapter = true)
data class Images(
    @DatabaseField(columnName = "idText", generatedId = true)
    var id: Int = 0,
    @Json(name = "large")
    @DatabaseField(columnName = "large")
    val large: String?,
    @Json(name = "square_small")
    @DatabaseField(columnName = "square_small")
    val squareSmall: String?
) {
    /**
     * No-argument constructor that leaves both image fields null.
     */
    constructor() : this(0, null, null)
}
