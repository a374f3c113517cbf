/*
 * Describes an order reason that is stored in the order_reason table and also read from JSON by
 * its own adapter.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "order_reason")
data class Reason(
    @DatabaseField(columnName = "idText", generatedId = true)
    var id: Int = 0,
    @Json(name = "type") @DatabaseField(columnName = "reason_type")
    val type: Int?,
    @Json(name = "name") @DatabaseField(columnName = "reason_name")
    val name: String?,
    @Json(name = "other_reason") @DatabaseField(columnName = "other_reason")
    val otherReason: String?
) {
    /**
     * The no-argument constructor lets ORMLite create rows before it fills in their fields.
     */
    constructor() : this(0, null, null, null)
}
