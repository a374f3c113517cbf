/*
 * Holds a required enabled flag and an optional map of per-VehicleType integer charges.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonClass

import hk.zenrotec.gogodriver.data.order.VehicleType

@JsonClass(generateAdapter = true)
data class NightHoldingChargeConfig(
    val enabled: Boolean,
    val charges: Map<VehicleType, Int>?
)
