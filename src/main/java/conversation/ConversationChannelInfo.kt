/*
 * Parses a channel JSON object into its URL and last-message timestamp. equals and hashCode cover
 * both fields, so two instances built from the same values compare and hash alike.
 */
package conversation

import app.binding.adapters.getLongOrDefault
import app.binding.adapters.getStringOrThrow
import com.google.gson.JsonObject

internal class ConversationChannelInfo(json: JsonObject) {
    val url: String = json.getStringOrThrow("channel_url")

    /**
     * The 0L passed as the default stands in for an absent timestamp, so equals cannot tell a
     * missing timestamp from an explicit zero.
     */
    val lastMessageTs: Long = json.getLongOrDefault("last_message_ts", 0L)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ConversationChannelInfo) {
            return false
        }

        if (url != other.url) {
            return false
        }

        if (lastMessageTs != other.lastMessageTs) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + lastMessageTs.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConversationChannelInfo(url=$url, lastMessageTs=$lastMessageTs)"
    }
}
