package hk.zenrotec.gogodriver.data.net

import Md.Json
import Md.JsonClass

/**
 * The JSON key is "time", while the Kotlin property is waitingTime.
 */
@JsonClass(generateAdapter = true)
data class EstimatedWaitTime(@Json(name = "time") val waitingTime: Int)
