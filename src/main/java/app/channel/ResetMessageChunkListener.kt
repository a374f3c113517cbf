/*
 * Subscribed by ChannelDataSource to channel cache events; before a channel's message chunk
 * resets, it cancels message sync for that one channel URL.
 */
package app.channel

import chat.channel.BaseChannel
import logging.Logger
import kotlin.collections.listOf

class ResetMessageChunkListener(
    val mChannelDataSource: ChannelDataSource
) {

    fun onBeforeResetMessageChunk(channel: BaseChannel) {
        Logger.log("onBeforeResetMessageChunk ${channel.getUrl()}.")
        mChannelDataSource.messageSyncManager.cancelChannelSync(listOf(channel.getUrl()))
    }
}
