/*
 * Holds one channel URL, read from and written to JSON under the key "channel_url".
 */
package hk.zenrotec.gogovanchat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelUrl(
    @field:Json(name = "channel_url")
    val channelUrl: String
)
