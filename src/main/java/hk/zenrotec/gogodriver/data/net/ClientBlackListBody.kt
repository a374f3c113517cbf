/*
 * A request body of three required strings, serialized under the snake_case keys given by its Json
 * annotations.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientBlackListBody(
    @Json(name = "client_phone_number")
    val clientPhoneNumber: String,
    @Json(name = "reason_type")
    val reasonType: String,
    @Json(name = "other_reason")
    val otherReason: String
)
