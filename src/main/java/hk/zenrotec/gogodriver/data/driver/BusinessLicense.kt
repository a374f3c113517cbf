/*
 * Stores a business license's plate value date as one DateStatus, both in an ORMLite table and in
 * JSON. It counts as verified only when that status is "confirmed", so a null date fails.
 */
package hk.zenrotec.gogodriver.data.driver

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.DateStatus
import hk.zenrotec.gogodriver.data.persisters.DateStatusPersister
import java.util.Date

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "business_license")
data class BusinessLicense(
        @DatabaseField(columnName = "idText", id = true) var id: Int = 0,
        @DatabaseField(columnName = "license_plate_value_date", persisterClass = DateStatusPersister::class)
        @field:Json(name = "license_plate_value_date") val licensePlateValueDate: DateStatus?
) {
    /**
     * No-argument constructor for ORMLite: id is 0, and the DateStatus is built from Date(0), the
     * start of the epoch, and an empty string.
     */
    constructor() : this(0, DateStatus(Date(0), ""))

    fun isVerified(): Boolean {
        return this.licensePlateValueDate?.status == "confirmed"
    }
}
