package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Push 推送 token 注册请求体。
 *
 * 字段：
 *  - os
 *  - udid
 *  - push_token: 推送 token
 */
@JsonClass(generateAdapter = true)
data class PushTokenBody(
    val os: String,
    val udid: String,
    @field:Json(name = "push_token") val pushToken: String,
)
