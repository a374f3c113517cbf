/*
 * Holds a client's contact details as one record that Moshi reads from JSON keys and ORMLite
 * stores in the client_details table, with the row id generated by the database.
 */
package hk.zenrotec.gogodriver.data.order

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "client_details")
data class ClientDetails(
        @DatabaseField(generatedId = true, columnName = "idText") var id: Int = 0,
        @Json(name = "user_id") @DatabaseField(columnName = "user_id") val userId: Int?,
        @DatabaseField(columnName = "name") val name: String,
        @Json(name = "phone_number") @DatabaseField(columnName = "phone_number") val phoneNumber: String,
        @Json(name = "phone_number_ext") @DatabaseField(columnName = "phone_number_ext") val phoneNumberExt: String?,
        @DatabaseField(columnName = "rating") val rating: Double?,
        @Json(name = "client_udid") @DatabaseField(columnName = "client_udid") val clientUdid: String?
) {
    /**
     * No-argument constructor for ORMLite to build rows before filling fields; it sets id 0, nulls
     * userId, phoneNumberExt and rating, and makes clientUdid empty.
     */
    constructor() : this(0, null, "", "", null, null, "")
}
