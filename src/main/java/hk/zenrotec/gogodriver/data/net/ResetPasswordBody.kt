package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonClass

/**
 * 改密请求体，只传 [password]。
 */
@JsonClass(generateAdapter = true)
internal data class ResetPasswordBody(
    val password: String,
)
