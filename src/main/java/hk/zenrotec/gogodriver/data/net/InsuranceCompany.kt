/*
 * Holds three strings for InsuranceCompany, with JSON key i18n_key mapped to property i18nKey.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceCompany(
    @Json(name = "i18n_key")
    val i18nKey: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String
)
