/*
 * Five-string login payload; only phone is renamed, appearing as phone_number in JSON.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginBody(
    val locale: String,
    @Json(name = "phone_number")
    val phone: String,
    val password: String,
    val appId: String,
    val udid: String
)
