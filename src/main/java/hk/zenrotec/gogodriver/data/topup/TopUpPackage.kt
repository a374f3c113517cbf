/*
 * Describes one purchasable top-up package as read from JSON, mapping the JSON key "is_new" onto
 * the isNew property.
 */
package hk.zenrotec.gogodriver.data.topup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.Price

@JsonClass(generateAdapter = true)
data class TopUpPackage(val id: String,
                        val name: String,
                        val description: String,
                        @Json(name = "is_new") val isNew: Boolean,
                        val amount: Price)
