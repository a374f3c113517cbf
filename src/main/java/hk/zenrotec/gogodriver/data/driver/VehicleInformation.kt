package hk.zenrotec.gogodriver.data.driver

import Md.o_2
import Md.s_2
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.data.order.VehicleType

@s_2(generateAdapter = true)
@DatabaseTable(tableName = "vehicle_information")
data class VehicleInformation(
        @DatabaseField(columnName = "idText", id = true)
        var id: Int = 0,

        @DatabaseField(columnName = "type", unknownEnumName = "UNKNOWN")
        var type: VehicleType,

        @DatabaseField(columnName = "manufacturer")
        var manufacturer: String?,

        @field:o_2(name = "vehicle_year")
        @DatabaseField(columnName = "vehicle_year")
        var vehicleYear: String?,

        @field:o_2(name = "license_plate")
        @DatabaseField(columnName = "license_plate")
        var licensePlate: String,

        @field:o_2(name = "remove_net")
        @DatabaseField(columnName = "remove_net")
        var removeNet: RemoveNet?
) {
    /**
     * ORMLite builds rows through a no-argument constructor. This one fills every non-null
     * parameter with a placeholder: id 0, type UNKNOWN, empty strings and RemoveNet.NONE.
     */
    constructor() : this(0, VehicleType.UNKNOWN, "", "", "", RemoveNet.NONE)
}
