/*
 * Holds the required statement content text and an optional value read from the i18n_key field
 * into errorMessage.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
public data class StatementInfoResponse(
        @Json(name = "content")
        public val content: String,
        @Json(name = "i18n_key")
        public val errorMessage: String?
)
