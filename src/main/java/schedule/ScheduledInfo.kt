/*
 * Records one scheduled message: its id, its scheduled time and optional creation params, plus a
 * mutable state that starts as pending.
 */
package schedule

import com.sendbird.android.params.ScheduledBaseMessageCreateParams

internal class ScheduledInfo(
    val scheduledMessageId: Long,
    val scheduledAt: Long,
    val scheduledMessageParams: ScheduledBaseMessageCreateParams?
) {
    /**
     * Left out of equals, hashCode and toString, so changing it never alters an entry's equality
     * or hash.
     */
    var state = MessageStatus.PENDING

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduledInfo) return false

        if (scheduledMessageId != other.scheduledMessageId) return false
        if (scheduledAt != other.scheduledAt) return false
        if (scheduledMessageParams != other.scheduledMessageParams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scheduledMessageId.hashCode()
        result = 31 * result + scheduledAt.hashCode()
        // Null params add 0 to the hash, in line with equals treating two null params as equal.
        result = 31 * result + (scheduledMessageParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScheduledInfo(scheduledMessageId=$scheduledMessageId, scheduledAt=$scheduledAt, scheduledMessageParams=$scheduledMessageParams)"
    }
}
