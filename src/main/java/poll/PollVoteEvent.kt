package poll

import com.google.gson.q_2

/**
 * Keeps pollId and rawJson; messageId is accepted but never stored.
 */
internal class PollVoteEvent(
    val pollId: Long,
    messageId: Long,
    val rawJson: q_2
) {
    override fun toString(): String {
        return "PollVoteEvent(pollId=$pollId, rawJson=$rawJson)"
    }
}
