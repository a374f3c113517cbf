/*
 * Pairs a required on/off flag with optional per-vehicle-type order preferences read from server
 * JSON.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonClass

import hk.zenrotec.gogodriver.data.order.VehicleType

@JsonClass(generateAdapter = true)
data class DriverOrderPreferenceConfig(
    val enabled: Boolean,
    val value: Map<VehicleType, DriverOrderPreference>?
)
