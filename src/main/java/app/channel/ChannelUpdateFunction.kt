/*
 * Wraps GroupChannel.updateState(null) as a one-argument function. Both variants, and so both
 * shared instances, make the same call.
 */
package app.channel

import chat.channel.GroupChannel

class ChannelUpdateFunction(val variant: Int) : (GroupChannel) -> Unit {
    override fun invoke(p1: GroupChannel): Unit {
        target(p1)
    }

    internal fun target(p: GroupChannel) = when(variant) {
        0 -> {
            p.updateState(null)
        }
        else -> {
            p.updateState(null)
        }
    }

    companion object {
        val IT_INSTANCE = ChannelUpdateFunction(0)

        val GROUP_CHANNEL_INSTANCE = ChannelUpdateFunction(1)
    }
}
