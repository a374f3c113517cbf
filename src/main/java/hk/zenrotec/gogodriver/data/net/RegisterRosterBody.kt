package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 排班注册请求体。
 *
 * 注意 JSON 字段名是 `datas`，不要"修正"。
 */
@JsonClass(generateAdapter = true)
data class RegisterRosterBody(
    @Json(name = "datas") val schedules: List<ScheduleRegisterItem>,
)
