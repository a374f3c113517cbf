package hk.zenrotec.gogodriver.settings.serverconfig

import Md.Json
import Md.JsonClass

/**
 * Both properties are nullable, so either key may be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class AdditionalHourItemConfig(
    @field:Json(name = "max_value") val maxValue: Int?,
    val charge: Int?,
)
