/*
 * Request body holding a required status string and two optional reason strings, keyed status,
 * reason_type and other_reason.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderReleaseBody(
    val status: String,
    @field:Json(name = "reason_type") val reasonType: String?,
    @field:Json(name = "other_reason") val otherReason: String?
)
