package chat.channel2

import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.message.BaseMessage
import chat.message.ReactionEvent
import chat.message.ThreadInfoUpdateEvent
import chat.user.OpenMember
import chat.user.RestrictedUser

/**
 * An abstract class that includes methods to handle the Events related to a [BaseChannel].
 */
abstract class ChannelEventHandler {
    /**
     * An event that occurs when a channel was changed.
     *
     * @param channel The channel that was changed.
     */
    open fun onChannelChanged(channel: BaseChannel) {}

    /**
     * An event that occurs when a channel was frozen.
     *
     * @param channel The channel that was frozen.
     */
    open fun onChannelFrozen(channel: BaseChannel) {}

    /**
     * An event that occurs when a channel was unfrozen.
     *
     * @param channel The channel that was unfrozen.
     */
    open fun onChannelUnfrozen(channel: BaseChannel) {}

    /**
     * An event that occurs when a channel was deleted.
     *
     * @param channelUrl The URL of the deleted channel.
     * @param channelType A type of the channel.
     */
    open fun onChannelDeleted(channelUrl: String, channelType: ChannelType) {}

    /**
     * An event that occurs when a message was received from any channel.
     *
     * @param channel The channel where the message was sent.
     * @param message A [BaseMessage] instance that was sent.
     */
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)

    /**
     * An event that occurs when a message in any channel was updated.
     *
     * @param channel The channel where the message was updated.
     * @param message A [BaseMessage] instance that was updated.
     */
    open fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {}

    /**
     * An event that occurs when a message in any channel was deleted.
     *
     * @param channel The channel where the message was deleted.
     * @param messageId An ID of the message deleted from the channel.
     */
    open fun onMessageDeleted(channel: BaseChannel, messageId: Long) {}

    /**
     * An event that occurs when a reaction was updated.
     *
     * @param channel The channel where the message was updated.
     * @param reactionEvent A [ReactionEvent] instance that was updated.
     */
    open fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}

    /**
     * An event that occurs when the current user was mentioned in a message.
     *
     * @param channel The channel with the message mentioning the current user.
     * @param message The message mentioning the current user.
     */
    open fun onMentionReceived(channel: BaseChannel, message: BaseMessage) {}

    /**
     * An event that occurs when a user was banned from a channel.
     *
     * @param channel The channel where the user was banned.
     * @param restrictedUser A [RestrictedUser] instance describing the user who was banned.
     */
    open fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}

    /**
     * An event that occurs when a user was muted in a channel.
     *
     * @param channel The channel where the user was muted.
     * @param restrictedUser A [RestrictedUser] instance describing the user who was muted.
     */
    open fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {}

    /**
     * An event that occurs when a user was unbanned from a channel.
     *
     * @param channel The channel where the user was unbanned.
     * @param user An [OpenMember] instance describing the user who was unbanned.
     */
    open fun onUserUnbanned(channel: BaseChannel, user: OpenMember) {}

    /**
     * An event that occurs when a user was unmuted in a channel.
     *
     * @param channel The channel where the user was unmuted.
     * @param user An [OpenMember] instance describing the user who was unmuted.
     */
    open fun onUserUnmuted(channel: BaseChannel, user: OpenMember) {}

    /**
     * An event that occurs when meta counters were created in a channel. metaCounterMap maps each
     * counter key to its integer value. The default does nothing.
     */
    open fun onMetaCountersCreated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {
    }

    /**
     * An event that occurs when meta counters of a channel were updated. The updated entries are
     * passed in metaCounterMap as key to integer value.
     */
    open fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {
    }

    /**
     * An event that occurs when meta counters were deleted from a channel. Only the deleted keys
     * are passed, not their former values.
     */
    open fun onMetaCountersDeleted(channel: BaseChannel, keys: MutableList<String>) {
    }

    /**
     * An event that occurs when meta data was created in a channel. metaDataMap maps each key to
     * its string value.
     */
    open fun onMetaDataCreated(channel: BaseChannel, metaDataMap: Map<String, String>) {
    }

    /**
     * An event that occurs when meta data of a channel was updated. The updated entries are passed
     * in metaDataMap as key to string value.
     */
    open fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {
    }

    /**
     * An event that occurs when meta data was deleted from a channel. As with
     * onMetaCountersDeleted, only keys are passed. All six meta handlers do nothing by default, so
     * onMessageReceived is the only handler a subclass must override.
     */
    open fun onMetaDataDeleted(channel: BaseChannel, keys: MutableList<String>) {
    }

    /**
     * An event that occurs when the operators of a channel were updated.
     *
     * @param channel The channel that was updated.
     */
    open fun onOperatorUpdated(channel: BaseChannel) {}

    /**
     * Occurs when a thread event is received.
     *
     * @param channel A channel where an event occurred.
     * @param threadInfoUpdateEvent A [ThreadInfoUpdateEvent] containing threads updated.
     */
    open fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}
}
