// Stands in for the Sendbird Chat SDK's messages (com.sendbird.android.message), which no registry
// serves: a message as the chat server sends it, text (MESG) or file (FILE).
package com.sendbird.android.message

import com.sendbird.android.user.User
import org.json.JSONObject

abstract class BaseMessage(json: JSONObject) {
    val messageId: Long = json.optLong("message_id")
    val channelUrl: String = json.optString("channel_url")
    open val message: String = json.optString("message")
    val customType: String = json.optString("custom_type")
    val data: String = json.optString("data")
    val createdAt: Long = json.optLong("created_at")
    val sender: User? = json.optJSONObject("user")?.let { User.fromJson(it) }

    override fun toString(): String =
        "${javaClass.simpleName}(messageId=$messageId, channelUrl=$channelUrl, customType=$customType)"

    companion object {
        /** A message from the server's JSON; its "type" is MESG or FILE. */
        fun fromJson(json: JSONObject): BaseMessage =
            if (json.optString("type") == "FILE") FileMessage(json) else UserMessage(json)
    }
}

class UserMessage(json: JSONObject) : BaseMessage(json) {
    /** Translations of the text, by language code. */
    val translations: Map<String, String> = json.optJSONObject("translations")?.let { t ->
        t.keys().asSequence().associateWith { t.optString(it) }
    } ?: emptyMap()
}

class FileMessage(json: JSONObject) : BaseMessage(json) {
    private val file: JSONObject = json.optJSONObject("file") ?: json
    val url: String = file.optString("url")
    val name: String = file.optString("name")
    val type: String = file.optString("type")
    val size: Int = file.optInt("size")
}
