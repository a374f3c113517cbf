/*
 * Persists and serializes a driver's feedback on a finished order: a feelings code, reasons loaded
 * eagerly from their own table, and a link back to the completed order.
 */
package hk.zenrotec.gogodriver.data.order

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "driver_experience")
data class DriverExperience(
    @DatabaseField(generatedId = true)
    var id: Int = 0,

    @Json(name = "order_request_id")
    val orderRequestId: Int = 0,

    @Json(name = "feelings_cd")
    @DatabaseField(columnName = "feelings")
    val feelings: Int = 0,

    @ForeignCollectionField(eager = true, columnName = "reasons")
    val reasons: Collection<DriverExperienceReason> = emptyList()
) {
    /**
     * Kept outside the constructor, so the JSON adapter assigns it only when the order key
     * appears.
     */
    @DatabaseField(columnName = "order_request", foreign = true, foreignAutoRefresh = true)
    var order: CompleteOrder? = null
}
