/*
 * Keeps a vote's pollId and raw JSON, and messageId is taken but never stored.
 */
package poll

import com.google.gson.JsonObject

internal class PollVoteEvent(
    val pollId: Long,
    messageId: Long,
    val rawJson: JsonObject
) {
    override fun toString(): String {
        return "PollVoteEvent(pollId=$pollId, rawJson=$rawJson)"
    }
}
