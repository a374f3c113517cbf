/*
 * Describes one line of a price breakdown, which Moshi builds from JSON through a generated
 * adapter and ORMLite stores as a row of price_breakdown_item, with the map and MultiType columns
 * handled by the named persisters. isAmendment folds the two amendment markers into one code.
 */
package hk.zenrotec.gogodriver.data.order

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.MultiType
import hk.zenrotec.gogodriver.data.persisters.MultiTypePersister
import hk.zenrotec.gogodriver.data.persisters.StringMapPersister

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "price_breakdown_item")
data class PriceBreakdownItem (
        @DatabaseField(generatedId = true, columnName = "idText")
        var id: Int = 0,

        @DatabaseField(columnName = "key")
        val key: String,

        @DatabaseField(columnName = "amount")
        val amount: Double?,

        @DatabaseField(columnName = "type")
        val type: String?,

        @DatabaseField(columnName = "quantity")
        val quantity: Double?,

        @Json(name = "quote_by_driver")
        @DatabaseField(columnName = "quote_by_driver")
        val quoteByDriver: Boolean?,

        @DatabaseField(columnName = "remark")
        val remark: String?,

        @Json(name = "amended_by_ggv")
        @DatabaseField(columnName = "amended_by_ggv")
        val amendedByGGV: Boolean?,

        @DatabaseField(columnName = "distance")
        val distance:Double?,

        @DatabaseField(columnName = "extras", persisterClass = StringMapPersister::class)
        val extras: Map<String, String>?,

        @DatabaseField(columnName = "value", persisterClass = MultiTypePersister::class)
        val value: MultiType?

) {
    /**
     * No-argument constructor for ORMLite, which creates the object before it fills the fields
     * from a row; it sets amendedByGGV to false, distance to 0.0 and extras to an empty map.
     */
    constructor() : this(0, "", null, null, null, null, null, false, 0.0, mapOf(), null)

    /**
     * amendedByGGV takes precedence over type: an amended item whose type is "price_amendment"
     * still gives 2, that type alone gives 1, and anything else gives 0.
     */
    val isAmendment: Int get() {
        return if (amendedByGGV == true) {
            2
        } else if (type== TYPE_PRICE_AMENDMENT) {
            1
        } else {
            0
        }
    }
    companion object {
        const val TYPE_PRICE_AMENDMENT = "price_amendment"
    }

    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode, toString and
     * copy; foreignAutoRefresh loads the parent whenever the row is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "price_breakdown")
    var breakdown:PriceBreakdown? = null
}
