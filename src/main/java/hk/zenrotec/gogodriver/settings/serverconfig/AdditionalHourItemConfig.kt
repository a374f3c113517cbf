/*
 * Holds a nullable maximum and charge, read from the JSON keys max_value and charge.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalHourItemConfig(
    @field:Json(name = "max_value") val maxValue: Int?,
    val charge: Int?,
)
