/*
 * Holds an order's goods as a goods_information row and as a JSON object. The id is the caller-set
 * table key, and every other field is nullable.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "goods_information")
data class GoodsInformation(
    @DatabaseField(columnName = "idText", id = true)
    var id: Int = 0,
    @DatabaseField(columnName = "weight")
    var weight: Double?,
    @DatabaseField(columnName = "length")
    var length: Double?,
    @DatabaseField(columnName = "height")
    var height: Double?,
    @DatabaseField(columnName = "width")
    var width: Double?,
    @DatabaseField(columnName = "count")
    var count: Int?,
    @field:Json(name ="item_type")
    @DatabaseField(columnName = "item_type")
    var itemType: String?
) {

    /**
     * Fills in zeros and an empty string rather than nulls, so an instance built this way reports
     * isBlank as false.
     */
    constructor() : this(0, 0.0, 0.0, 0.0, 0.0, 0, "")

    /**
     * True only when all six nullable fields are null; id is not checked.
     */
    val isBlank: Boolean
        get() = weight == null && length == null && height == null && width == null && count == null && itemType == null

}
