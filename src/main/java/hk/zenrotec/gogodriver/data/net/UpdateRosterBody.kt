/*
 * Request body carrying a ScheduleUpdateItem list under the key "datas".
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateRosterBody(
    @Json(name = "datas")
    val updates: List<ScheduleUpdateItem>
)
