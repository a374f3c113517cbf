package hk.zenrotec.gogovanchat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A chat channel as the chat API lists it: its URL, its name (country code and order id) and how
 * many of its messages the user has not read.
 */
@JsonClass(generateAdapter = true)
data class ChatChannel(
    @Json(name = "channel_url")
    val channelUrl: String,
    val name: String,
    @Json(name = "unread_message_count")
    val unreadMessageCount: Int = 0
)
