/*
 * Carries a required drop-off code serialised under the JSON key drop_off_code.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryOrderDropOffCodeBody(@field:Json(name = "drop_off_code") val dropOffCode: String)
