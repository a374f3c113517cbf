/*
 * A wallet keyed by a required string, with nullable top-up and withdraw method lists; topup reads
 * the JSON key top_up.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletConfig(
    val key: String,
    @Json(name = "top_up")
    val topup: List<WalletMethod>?,
    val withdraw: List<WalletMethod>?
)
