package chat.cache

import com.sendbird.android.channel.BaseChannel

data class CachedChannelInfo(
    val channel: BaseChannel,
    val cachedMessageCount: Int
) {
    /**
     * Prints only channel.url rather than the whole channel.
     */
    override fun toString(): String {
        return "CachedBaseChannelInfo(channel=${channel.url}, cachedMessageCount=$cachedMessageCount)"
    }
}
