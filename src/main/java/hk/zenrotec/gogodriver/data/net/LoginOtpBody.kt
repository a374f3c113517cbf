/*
 * Like LoginBody but carries otp instead of password; phone maps to JSON phone_number.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginOtpBody(
    val locale: String,
    @Json(name = "phone_number")
    val phone: String,
    val otp: String,
    val appId: String,
    val udid: String
)
