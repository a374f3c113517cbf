/*
 * Immutable snapshot of the channel fields used as a sort baseline; toString omits channelId and
 * summarizes the last message.
 */
package channel.sync

import message.BaseMessage

data class ChannelSortBaseValue(
    val channelId: Long?,
    val createdAt : Long,
    val lastMessage: BaseMessage?,
    val name: String,
    val url: String) {

    override fun toString(): String =
        "GroupChannelSortData(createdAt=$createdAt, lastMessage=${lastMessage?.toSummaryString()}, name='$name', url='$url')"
}
