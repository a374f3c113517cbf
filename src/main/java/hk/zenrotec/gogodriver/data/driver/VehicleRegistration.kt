/*
 * Holds a vehicle's insurance details, kept as a row of the vehicle_registration table through
 * ORMLite and read from JSON through Moshi. Each text field is a ValueStatus and the due date is a
 * DateStatus, and each is stored through its own custom persister class. Each of these values
 * pairs a value with a review status. isVerified reduces the four statuses to a single flag.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import hk.zenrotec.gogodriver.data.DateStatus
import hk.zenrotec.gogodriver.data.ValueStatus
import hk.zenrotec.gogodriver.data.persisters.DateStatusPersister
import hk.zenrotec.gogodriver.data.persisters.ValueStatusPersister
import java.util.Date

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "vehicle_registration")
data class VehicleRegistration(
        @DatabaseField(columnName = "idText", id = true)
        var id: Int = 0,

        @field:Json(name = "insurance_document_type")
        @DatabaseField(columnName = "insurance_document_type", persisterClass = ValueStatusPersister::class)
        val insuranceDocumentType: ValueStatus?,

        @field:Json(name = "insurance_company_name")
        @DatabaseField(columnName = "insurance_company_name", persisterClass = ValueStatusPersister::class)
        val insuranceCompanyName: ValueStatus?,

        @field:Json(name = "insurance_number")
        @DatabaseField(columnName = "insurance_number", persisterClass = ValueStatusPersister::class)
        val insuranceNumber: ValueStatus?,

        @field:Json(name = "insurance_due_date")
        @DatabaseField(columnName = "insurance_due_date", persisterClass = DateStatusPersister::class)
        val insuranceDueDate: DateStatus?
) {
    /**
     * This is the no-arg constructor that ORMLite needs, holding empty values, empty statuses and
     * an epoch date. A record left in this state reports isVerified() as false.
     */
    constructor() : this(0, ValueStatus("", ""), ValueStatus("", ""), ValueStatus("", ""),
            DateStatus(Date(0), ""))

    /**
     * Returns true only when all four statuses equal "confirmed". A single null field gives null
     * != "confirmed", so it returns false, and so does a status of "pending" on the due date even
     * if the other three are confirmed.
     */
    fun isVerified(): Boolean {
        return insuranceDocumentType?.status == "confirmed"
                && insuranceCompanyName?.status == "confirmed"
                && insuranceNumber?.status == "confirmed"
                && insuranceDueDate?.status == "confirmed"
    }
}
