/*
 * Immutable header entry with a key, a localization key and a sort order, read from snake_case
 * JSON names.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraRequirementHeader(
    @Json(name = "key")
    val key: String,
    @Json(name = "localization_key")
    val localizationKey: String,
    @Json(name = "sort_order")
    val sortOrder: Int
)
