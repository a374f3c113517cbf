/*
 * Turns one channel and a numeric variant into a callback that takes a listener object and calls
 * the channel-event method that the variant selects. Callers build it with a channel and a
 * variant, then pass it wherever a function of one argument is expected. Each invoke casts the
 * argument to the handler type for that variant and makes a single call with the stored channel.
 * Nothing changes after construction, so one instance can be applied to many listeners.
 */
package app.channel

import chat.channel.BaseChannel
import chat.channel.GroupChannel
import chat.channel2.ChannelEventHandler
import chat.channel2.GroupChannelEventHandler

/**
 * Variants 0 to 28 each have their own branch. Any other value, negatives included, falls to the
 * pinned-message call that variant 16 also makes.
 */
class ChannelBroadcastFunction(val channel: BaseChannel?, val variant: Int) : (Any?) -> Unit {
    /**
     * The stamp is not kept. This form always yields variant 18, whose branch throws for every
     * argument.
     */
    constructor(channel: BaseChannel?, stamp: Long) : this(channel, 18)

    /**
     * The payload is dropped; only the channel and the variant are stored.
     */
    constructor(channel: BaseChannel?, payload: Any?, variant: Int) : this(channel, variant)

    override fun invoke(p1: Any?): Unit {
        target(p1)
    }

    /**
     * The listener cast runs before the channel cast, so a listener of the wrong type fails even
     * when the channel is null. A null channel with a matching listener throws at the channel
     * cast, because the target types are non-null. Several variants make the same call: 2, 13, 23,
     * 25, 27 and 28 all reach ChannelEventHandler.onChannelChanged.
     */
    internal fun target(p: Any?) = when(variant) {
        0 -> {
            (p as ResetMessageChunkListener).onBeforeResetMessageChunk(channel as BaseChannel)
            Unit
        }
        1 -> {
            (p as ResetMessageChunkListener).onBeforeResetMessageChunk(channel as BaseChannel)
            Unit
        }
        2 -> {
            (p as ChannelEventHandler).onChannelChanged(channel as BaseChannel)
            Unit
        }
        3 -> {
            (p as GroupChannelEventHandler).onDeliveryStatusUpdated(channel as GroupChannel)
            Unit
        }
        // The open and feed channel handler types have no instances, so these branches can only fail.
        4 -> {
            // A null listener gets NullPointerException and anything else gets ClassCastException,
            // which matches what a cast to a non-null handler type raises.
            if (p == null) throw NullPointerException()
            throw ClassCastException()
        }
        5 -> {
            if (p == null) throw NullPointerException()
            throw ClassCastException()
        }
        6 -> {
            if (p == null) throw NullPointerException()
            throw ClassCastException()
        }
        7 -> {
            (p as ChannelEventHandler).onChannelFrozen(channel as BaseChannel)
            Unit
        }
        8 -> {
            (p as ChannelEventHandler).onChannelUnfrozen(channel as BaseChannel)
            Unit
        }
        9 -> {
            (p as GroupChannelEventHandler).onChannelHidden(channel as GroupChannel)
            Unit
        }
        10 -> {
            (p as GroupChannelEventHandler).onChannelMemberCountChanged(listOf(channel as BaseChannel))
            Unit
        }
        11 -> {
            (p as GroupChannelEventHandler).onChannelMemberCountChanged(listOf(channel as BaseChannel))
            Unit
        }
        12 -> {
            (p as GroupChannelEventHandler).onTypingStatusUpdated(channel as GroupChannel)
            Unit
        }
        13 -> {
            (p as ChannelEventHandler).onChannelChanged(channel as BaseChannel)
            Unit
        }
        14 -> {
            (p as ChannelEventHandler).onOperatorUpdated(channel as BaseChannel)
            Unit
        }
        15 -> {
            (p as GroupChannelEventHandler).onChannelChanged(channel as BaseChannel)
            Unit
        }
        16 -> {
            (p as GroupChannelEventHandler).onPinnedMessageUpdated(channel as GroupChannel)
            Unit
        }
        17 -> {
            if (p == null) throw NullPointerException()
            throw ClassCastException()
        }
        18 -> {
            if (p == null) throw NullPointerException()
            throw ClassCastException()
        }
        19 -> {
            if (p == null) throw NullPointerException()
            throw ClassCastException()
        }
        20 -> {
            if (p == null) throw NullPointerException()
            throw ClassCastException()
        }
        21 -> {
            (p as GroupChannelEventHandler).onReadStatusUpdated(channel as GroupChannel)
            Unit
        }
        22 -> {
            if (p == null) throw NullPointerException()
            throw ClassCastException()
        }
        23 -> {
            (p as ChannelEventHandler).onChannelChanged(channel as BaseChannel)
            Unit
        }
        24 -> {
            (p as GroupChannelEventHandler).onReadStatusUpdated(channel as GroupChannel)
            Unit
        }
        25 -> {
            (p as ChannelEventHandler).onChannelChanged(channel as BaseChannel)
            Unit
        }
        26 -> {
            (p as GroupChannelEventHandler).onTypingStatusUpdated(channel as GroupChannel)
            Unit
        }
        27 -> {
            (p as ChannelEventHandler).onChannelChanged(channel as BaseChannel)
            Unit
        }
        28 -> {
            (p as ChannelEventHandler).onChannelChanged(channel as BaseChannel)
            Unit
        }
        else -> {
            val groupChannelEventHandler = p as GroupChannelEventHandler
            groupChannelEventHandler.onPinnedMessageUpdated(channel as GroupChannel)
            Unit
        }
    }
}
