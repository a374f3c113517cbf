/*
 * Holds an estimated wait time read from the JSON field "time".
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EstimatedWaitTime(@Json(name = "time") val waitingTime: Int)
