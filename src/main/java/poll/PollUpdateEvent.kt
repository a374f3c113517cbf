/*
 * Holds a poll update's raw JSON, and pollId and messageId are discarded.
 */
package poll

import com.google.gson.JsonObject

internal class PollUpdateEvent(
    pollId: Long,
    messageId: Long,
    val rawJson: JsonObject
) {
    override fun toString(): String {
        return "PollUpdateEvent(rawJson=$rawJson)"
    }
}
