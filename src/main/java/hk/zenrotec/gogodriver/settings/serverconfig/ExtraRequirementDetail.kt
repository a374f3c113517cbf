/*
 * Holds one selectable option of an extra requirement: its value, an optional localization key and
 * translations, a price and an optional default flag.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraRequirementDetail(
    val value: ExtraRequirementValue,
    @Json(name = "localization_label_key") val localizationKey: String?,
    @Json(name = "translated_labels") val translatedLabels: Map<String, String>?,
    val price: Int,
    val default: Boolean?
)
