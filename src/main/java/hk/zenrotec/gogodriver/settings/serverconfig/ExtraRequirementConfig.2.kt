package hk.zenrotec.gogodriver.settings.serverconfig

import hk.zenrotec.gogodriver.data.order.VehicleType

private const val URL_STARTS_WITH = "http"

/**
 * Returns null when the list itself is null or no entry's type equals vehicleType. If several
 * entries match, the first one wins.
 */
fun List<ExtraRequirementVehicleTypeConfig>?.getConfigFromVehicleType(
    vehicleType: VehicleType?
): List<ExtraRequirementConfig>? =
    this?.let {
        it.find { type -> type.type == vehicleType }
            ?.requirements
    }
