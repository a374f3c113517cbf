package poll

import com.google.gson.q_2

/**
 * Only rawJson is stored; pollId and messageId are constructor-only parameters.
 */
internal class PollUpdateEvent(
    pollId: Long,
    messageId: Long,
    val rawJson: q_2
) {
    override fun toString(): String {
        return "PollUpdateEvent(rawJson=$rawJson)"
    }
}
