/*
 * Request body holding a single required status string, keyed "status" in JSON.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatusChangeBody(
    val status: String
)
