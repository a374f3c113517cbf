// Stands in for the Sendbird Chat SDK's handler types (com.sendbird.android.handler), which no
// registry serves. Written from the callers in this tree.
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

interface InitResultHandler {
    fun onMigrationStarted()
    fun onInitFailed(e: SendbirdException)
    fun onInitSucceed()
}

/** Receives the events of channels: for now the messages that arrive on the socket. */
abstract class BaseChannelHandler {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
}

abstract class GroupChannelHandler : BaseChannelHandler()
