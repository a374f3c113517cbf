/*
 * Stores one detail item under a reason; its id is a plain primary key supplied by the data, not
 * generated.
 */
package hk.zenrotec.gogodriver.data.order

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "driver_experience_reason_detail")
data class DriverExperienceReasonDetail(
    @DatabaseField(id = true)
    var id: Int = 0,

    @DatabaseField(columnName = "item")
    val item: String
) {
    @DatabaseField(columnName = "driver_experience_reason", foreign = true, foreignAutoRefresh = true)
    var driverExperienceReason: DriverExperienceReason? = null

    /**
     * No-argument constructor for ORMLite, with id 0 and an empty item.
     */
    constructor() : this(0, "")
}
