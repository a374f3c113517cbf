package chat.channel2

import chat.channel.GroupChannel
import chat.user.OpenMember
import poll.PollUpdateEvent
import poll.PollVoteEvent

/**
 * An abstract class that contains methods to handle the Events related to Group Channels.
 */
abstract class GroupChannelEventHandler : ChannelEventHandler() {
    /**
     * An event that occurs when users were invited to a group channel.
     *
     * @param channel The group channel the users were invited to.
     * @param inviter An instance describing the user who sent the invitation, if any.
     * @param invitees A list of [OpenMember] instances who were invited.
     */
    open fun onUserReceivedInvitation(channel: GroupChannel, inviter: OpenMember?, invitees: MutableList<OpenMember>) {}

    /**
     * An event that occurs when an invitation was declined by another user.
     *
     * @param channel The group channel the user was invited to.
     * @param inviter An [OpenMember] instance describing the user who sent the invitation, if any.
     * @param invitee An [OpenMember] instance describing the user who declined the invitation.
     */
    open fun onUserDeclinedInvitation(channel: GroupChannel, inviter: OpenMember?, invitee: OpenMember) {}

    /**
     * An event that occurs when another user joined a group channel.
     *
     * @param channel The group channel the user joined.
     * @param user An [OpenMember] instance describing the user joined the channel.
     */
    open fun onUserJoined(channel: GroupChannel, user: OpenMember) {}

    /**
     * An event that occurs when a user left a group channel.
     *
     * @param channel The group channel the user left.
     * @param user An [OpenMember] instance describing the user left the channel.
     */
    open fun onUserLeft(channel: GroupChannel, user: OpenMember) {}

    /**
     * An event that occurs when read status has been updated.
     *
     * @param channel The Group Channel that triggered this event.
     */
    open fun onReadStatusUpdated(channel: GroupChannel) {}

    /**
     * An event that occurs when delivery status has been updated.
     *
     * @param channel The Group Channel that triggered this event.
     */
    open fun onDeliveryStatusUpdated(channel: GroupChannel) {}

    /**
     * An event that occurs when a group channel has been hidden.
     *
     * @param channel The group channel that was hidden.
     */
    open fun onChannelHidden(channel: GroupChannel) {}

    /**
     * An event that occurs when the typing status of a user in a group channel changed.
     *
     * @param channel The Group Channel that triggered this event.
     */
    open fun onTypingStatusUpdated(channel: GroupChannel) {}

    /**
     * An event that occurs when a pinned message in the channel has been updated.
     *
     * @param channel The group channel where the pinned message has been updated.
     */
    open fun onPinnedMessageUpdated(channel: GroupChannel) {}

    /**
     * An event that occurs when the member count of group channels changed. Unlike every other
     * handler here, it receives a list of channels rather than one channel, so a single call can
     * report several channels at once. The default does nothing.
     */
    open fun onChannelMemberCountChanged(groupChannels: MutableList<GroupChannel>) {
    }

    /**
     * An event that occurs when user vote on a poll.
     *
     * @param channel The group channel where the poll update event has been triggered.
     * @param pollVoteEvent A PollVoteEvent instance containing the updated vote and selected options.
     */
    open fun onPollVoted(channel: GroupChannel, pollVoteEvent: PollVoteEvent) {}

    /**
     * An event that occurs when poll is updated.
     *
     * @param channel The group channel where the poll update event has been triggered.
     * @param pollUpdateEvent A PollUpdateEvent instance containing the updated poll.
     */
    open fun onPollUpdated(channel: GroupChannel, pollUpdateEvent: PollUpdateEvent) {}

    /**
     * An event that occurs when poll is deleted.
     *
     * @param channel The group channel where the poll update event has been triggered.
     * @param pollId The id of the poll that has been deleted.
     */
    open fun onPollDeleted(channel: GroupChannel, pollId: Long) {}
}
