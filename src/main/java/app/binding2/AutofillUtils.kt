/*
 * Small adapters that wrap one hint string as an AndroidContentType, read the strings back out of
 * one, and run a callback on an object picked by channel type.
 */
package app.binding2

import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.ChatCallbackHolder
import chat.channel.FeedChannel

object AutofillUtils {
    fun wrapContentType(str: String): AndroidContentType {
        return AndroidContentType(listOf(str))
    }

    /**
     * Only FEED and GROUP channels call block. FEED passes the channel wrapped by the FeedChannel,
     * and GROUP passes the channel itself cast to ChatCallbackHolder; any other type returns null
     * without calling block.
     */
    fun withNodeBlock(channel: BaseChannel, block: (Any?) -> Any?): Any? {
        return when (channel.channelType) {
            ChannelType.FEED -> block(
                (channel as FeedChannel).channel
            )

            ChannelType.GROUP -> block(
                channel as ChatCallbackHolder
            )

            else -> null
        }
    }

    fun toStringArray(contentType: ContentType): Array<String> {
       // A ContentType that was not created as an AndroidContentType fails this cast with
       // ClassCastException.
       return (contentType as AndroidContentType).b.toTypedArray()
    }
}
