/*
 * Holds one wallet method name, kept in JSON under the name method.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletMethod(val method: String)
