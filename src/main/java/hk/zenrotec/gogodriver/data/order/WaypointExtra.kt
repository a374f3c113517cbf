/*
 * Holds a waypoint's contact name, phone number, remark and detailed address, mapped both to the
 * waypoint_extra table through ORMLite annotations and to JSON through a generated Moshi adapter.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "waypoint_extra")
@JsonClass(generateAdapter = true)
data class WaypointExtra(
    @DatabaseField(generatedId = true, columnName = "idText")
    var id: Int = 0,

    @DatabaseField(columnName = "contact_name")
    @Json(name = "contact_name")
    var contactName: String?,

    @DatabaseField(columnName = "contact_phone_number")
    @Json(name = "contact_phone_number")
    var contactPhoneNumber: String?,

    @DatabaseField(columnName = "remark")
    var remark: String?,

    @DatabaseField(columnName = "detailed_address")
    @Json(name = "detail_address")
    var detailedAddress: String?
) {
    /**
     * ORMLite builds rows through a no-argument constructor; every field starts at 0 or null.
     */
    constructor() : this(0, null, null, null, null)
}
