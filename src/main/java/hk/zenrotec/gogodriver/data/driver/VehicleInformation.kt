/*
 * Describes one vehicle record that is stored as a row of the vehicle_information table through
 * ORMLite and read from or written to JSON through Moshi, with snake_case JSON and column names
 * for the year, plate and net fields. An unrecognised stored type value is read back as
 * VehicleType.UNKNOWN.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.data.order.VehicleType

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "vehicle_information")
data class VehicleInformation(
        @DatabaseField(columnName = "idText", id = true)
        var id: Int = 0,

        @DatabaseField(columnName = "type", unknownEnumName = "UNKNOWN")
        var type: VehicleType,

        @DatabaseField(columnName = "manufacturer")
        var manufacturer: String?,

        @field:Json(name = "vehicle_year")
        @DatabaseField(columnName = "vehicle_year")
        var vehicleYear: String?,

        @field:Json(name = "license_plate")
        @DatabaseField(columnName = "license_plate")
        var licensePlate: String,

        @field:Json(name = "remove_net")
        @DatabaseField(columnName = "remove_net")
        var removeNet: RemoveNet?
) {
    /**
     * ORMLite creates rows through a no-arg constructor, so this one fills placeholder values that
     * the loaded column values then replace.
     */
    constructor() : this(0, VehicleType.UNKNOWN, "", "", "", RemoveNet.NONE)
}
