/*
 * Wraps one required status string, which is serialized as a JSON object with a single status key.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverStatusBody(val status: String)
