/*
 * Holds the state of one chat channel session. Construction copies the URL, type, settings, member
 * limit and last update time from a DataBindingComponent once. Mutable fields track the current
 * channel, activity and connection.
 */
package app.chat.callbacks

import app.core4.DependencyHolder
import app.messaging.MessagePayloadFilter
import channel.DataBindingComponent
import channel.sync.ChannelManager
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.ChannelTypeInfo
import settings.MessageSettings

class ChannelSession(
    val context: DependencyHolder,
    val channelManager: ChannelManager<*>,
    params: DataBindingComponent
) {
    val sessionParams: ChannelType?
    val channelUrl: String?
    val channelType: ChannelTypeInfo?
    var currentChannel: BaseChannel? = null
    var active: Boolean
    var lastUpdatedAt: Long
    val memberLimit: Int
    val messageSettings: MessageSettings?
    val cacheSettings: MessagePayloadFilter?
    var isConnected: Boolean

    /**
     * Every session starts active but not connected. currentChannel stays null until assigned, and
     * lastUpdatedAt comes from params rather than the clock.
     */
    init {
        isConnected = false
        active = true
        sessionParams = params.sessionParams
        channelUrl = params.channelUrl

        lastUpdatedAt = params.lastUpdatedAt
        this.channelType = params.channelType
        messageSettings = params.messageSettings
        cacheSettings = params.cacheSettings
        this.memberLimit = params.memberLimit
    }
}
