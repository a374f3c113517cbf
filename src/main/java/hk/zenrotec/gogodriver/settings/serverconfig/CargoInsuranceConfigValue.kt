/*
 * Holds twelve optional Double values under the keys tier10 through tier43. The keys skip some
 * numbers, so only the listed names have fields and any other tier key has none.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CargoInsuranceConfigValue(
    @field:Json(name = "tier10") val tier10: Double?,
    @field:Json(name = "tier11") val tier11: Double?,
    @field:Json(name = "tier12") val tier12: Double?,
    @field:Json(name = "tier13") val tier13: Double?,
    @field:Json(name = "tier20") val tier20: Double?,
    @field:Json(name = "tier22") val tier22: Double?,
    @field:Json(name = "tier23") val tier23: Double?,
    @field:Json(name = "tier30") val tier30: Double?,
    @field:Json(name = "tier32") val tier32: Double?,
    @field:Json(name = "tier33") val tier33: Double?,
    @field:Json(name = "tier40") val tier40: Double?,
    @field:Json(name = "tier43") val tier43: Double?,
)
