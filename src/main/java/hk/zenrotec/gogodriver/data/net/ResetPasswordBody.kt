package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonClass

/**
 * 改密请求体，只传 [password]。
 */
@JsonClass(generateAdapter = true)
data class ResetPasswordBody(
    val password: String,
)
