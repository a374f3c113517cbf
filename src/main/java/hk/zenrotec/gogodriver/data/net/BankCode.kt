/*
 * Pairs a nullable bank code with a non-null i18n key, read from the bank_code and i18n_key JSON
 * names.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankCode(
    @Json(name = "bank_code") val bankCode: String?,
    @Json(name = "i18n_key") val i18nKey: String)
