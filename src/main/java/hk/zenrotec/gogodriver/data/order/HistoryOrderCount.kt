/*
 * Holds an order-history summary, a total and a completed count, as a history_order_count row with
 * a generated id and as a JSON object.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonClass

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "history_order_count")
data class HistoryOrderCount(
    @DatabaseField(columnName = "idText", generatedId = true)
    var id: Int = 0,
    @DatabaseField(columnName = "priceTotal")
    val total: Int,
    @DatabaseField(columnName = "completed")
    val completed: Int
) {
    constructor() : this(0, 0, 0)

    /**
     * Combines id, total and completed with the multiplier 31; these are the same fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + completed.hashCode()
        return result
    }
}
