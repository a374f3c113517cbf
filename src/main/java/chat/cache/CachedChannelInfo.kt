package chat.cache

import chat.channel.BaseChannel

data class CachedChannelInfo(
    val channel: BaseChannel,
    val cachedMessageCount: Int
) {
    /**
     * Prints only channel.h() rather than the whole channel.
     */
    override fun toString(): String {
        return "CachedBaseChannelInfo(channel=${channel.h()}, cachedMessageCount=$cachedMessageCount)"
    }
}
