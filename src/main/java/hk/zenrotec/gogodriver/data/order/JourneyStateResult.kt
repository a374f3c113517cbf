/*
 * Holds a journey arrival record that Moshi parses from JSON and ORMLite stores in the journey
 * table, keyed by id.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.Date

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "journey")
data class JourneyStateResult(
    @DatabaseField(columnName = "idText", id = true)
    var id: Int = 0,

    @Json(name = "arrived_at")
    @DatabaseField(columnName = "timestamp")
    val timestamp: Date,

    @Json(name = "arrived_location")
    @DatabaseField(columnName = "arrived_location")
    val arrivedLocation: String?
) {
    // No-argument constructor, e.g. for ORMLite
    constructor() : this(0, Date(), null)
}
