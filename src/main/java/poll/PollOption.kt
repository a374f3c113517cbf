/*
 * One option of a poll, whose data-class equality and hashCode include every field, requestQueue
 * too.
 */
package poll

import app.connection.ConnectionManager

data class PollOption(
    val pollId: Long,
    val id: Long,
    val text: String,
    val createdBy: String?,
    val createdAt: Long,
    val _voteCount: Long,
    val _updatedAt: Long,
    val lastPollVoteEventAppliedAt: Long,
    val requestQueue: ConnectionManager
)
