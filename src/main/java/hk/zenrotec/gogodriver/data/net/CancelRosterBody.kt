/*
 * Wraps a list of schedule cancellations sent as a JSON object under the key datas.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelRosterBody(
    @Json(name = "datas")
    val cancellations: List<ScheduleCancelItem>
)
