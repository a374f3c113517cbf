/*
 * Holds one poll's state tied to a message, with its options and the option ids voted for.
 * Identity rests only on id and messageId, so equals and hashCode ignore every other field, and
 * toString prints all stored fields.
 */
package poll

import context.SdkContext
import manager.PollManager

class Poll(
    context: SdkContext,
    pollManager: PollManager,
    val id: Long,
    val messageId: Long,
    val title: String,
    val data: PollData?,
    val voterCount: Long,
    val options: List<PollOption>,
    val createdBy: String?,
    val allowUserSuggestion: Boolean,
    val allowMultipleVotes: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
    val closeAt: Long,
    val status: PollLifecycleState,
    val votedPollOptionIds: List<Long>
) {
    // Two polls are the same poll when id and message id match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check requires the exact same runtime class, so an instance of a subclass never
        // equals a Poll.
        if (javaClass != other?.javaClass) return false
        other as Poll
        if (id != other.id) return false
        return messageId == other.messageId
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Combines the two identity fields with a multiplier of 31, matching equals, so polls that
        // are equal hash alike.
        result = 31 * result + messageId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Poll(id=$id, messageId=$messageId, title='$title', " +
            "data=$data, voterCount=$voterCount, options=$options, " +
            "createdBy=$createdBy, allowUserSuggestion=$allowUserSuggestion, " +
            "allowMultipleVotes=$allowMultipleVotes, createdAt=$createdAt, " +
            "updatedAt=$updatedAt, closeAt=$closeAt, status=$status, " +
            "votedPollOptionIds=$votedPollOptionIds)"
    }
}
