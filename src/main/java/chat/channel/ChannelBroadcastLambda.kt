/*
 * Function objects that each bind a GroupChannel: two pass it to a handler callback, and one
 * recounts joined members and ignores its map argument.
 */
package chat.channel

import chat.channel2.ChannelEventHandler
import chat.channel2.GroupChannelEventHandler
import chat.member.MemberState

internal class ChannelChangedLambda(val channel: GroupChannel) : (ChannelEventHandler) -> Unit {
    override fun invoke(p1: ChannelEventHandler) {
        p1.onChannelChanged(channel)
    }
}

internal class ChannelBroadcastLambda(val channel: GroupChannel) : (GroupChannelEventHandler) -> Unit {
    override fun invoke(p1: GroupChannelEventHandler) {
        p1.onTypingStatusUpdated(channel)
    }
}

internal class JoinedMemberCountLambda(val channel: GroupChannel) : (Map<*, *>) -> Unit {
    override fun invoke(p1: Map<*, *>) {
        // Overwrites any stored count; e.g. three members with two in state JOINED gives 2.
        channel.joinedMemberCount = channel.members.values
            .count { pres -> pres.state == MemberState.JOINED }
    }
}
