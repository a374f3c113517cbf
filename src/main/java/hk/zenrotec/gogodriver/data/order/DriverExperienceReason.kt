/*
 * Stores one reason given in a driver experience, with its detail rows loaded eagerly, and points
 * back to its parent experience row.
 */
package hk.zenrotec.gogodriver.data.order

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "driver_experience_reason")
data class DriverExperienceReason(
    @DatabaseField(generatedId = true)
    var id: Int = 0,

    @DatabaseField(columnName = "type")
    val type: String,

    @ForeignCollectionField(eager = true, columnName = "details")
    val details: Collection<DriverExperienceReasonDetail>
) {
    @DatabaseField(columnName = "driver_experience", foreign = true, foreignAutoRefresh = true)
    var driverExperience: DriverExperience? = null

    /**
     * No-argument constructor with an empty type and no details, for ORMLite to build rows
     * through.
     */
    constructor() : this(0, "", emptyList())
}
