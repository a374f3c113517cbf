/*
 * Pairs a vehicle type with the extra requirement configs that apply to it, read from JSON.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonClass

import hk.zenrotec.gogodriver.data.order.VehicleType

@JsonClass(generateAdapter = true)
data class ExtraRequirementVehicleTypeConfig(
        val type: VehicleType,
        val requirements: List<ExtraRequirementConfig>
)
