/*
 * Holds a required enabled flag and optional insurance values.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CargoInsuranceConfig(
    val enabled: Boolean,
    val value: CargoInsuranceConfigValue?,
)
