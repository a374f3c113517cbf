package hk.zenrotec.gogovanchat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model object for requests to the register token service.
 */
@JsonClass(generateAdapter = true)
data class RegisterTokenRequest(
        @Json(name = "client_udid")
        val clientUdid: String,
        val token: String,
        @Json(name = "token_type")
        val tokenType: String)
