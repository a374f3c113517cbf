/*
 * Carries a QR code URL from the JSON key qrcode_url; the URL may be null.
 */
package hk.zenrotec.gogodriver.data.topup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QRCode(
    @Json(name = "qrcode_url")
    var qrcodeUrl: String?,
)
