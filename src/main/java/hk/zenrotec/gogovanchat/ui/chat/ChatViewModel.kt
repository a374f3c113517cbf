/*
 * Connects a user to Sendbird and updates their profile. It then finds or creates a private group
 * channel whose URL is the country prefix plus the order ID, and sends text and file messages
 * through that channel. joinChannel is a chain of callbacks: connect, profile update, channel
 * lookup, then either create the channel and write its metadata, or join it, load its history and
 * mark it as read. A failure at any step is passed to the exception handler and ends the chain.
 * sendMessage and sendFile do nothing until that chain has stored a channel.
 */
package hk.zenrotec.gogovanchat.ui.chat

import androidx.lifecycle.ViewModel
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.PreviousMessageListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import hk.zenrotec.gogovanchat.ChatInterface
import hk.zenrotec.gogovanchat.ChatParams
import hk.zenrotec.gogovanchat.LanguageInfo
import hk.zenrotec.gogovanchat.SendbirdConnector
import hk.zenrotec.gogovanchat.SendbirdInterface
import hk.zenrotec.gogovanchat.exception.ChatException
import java.io.File

class ChatViewModel : ViewModel() {
    companion object {
        /**
         * Error code that getChannelOrNull treats as "channel does not exist", which leads
         * joinChannel to create one.
         */
        const val SENDBIRD_ERROR_CODE_RESOURCE_NOT_FOUND = 400201
        /**
         * Number of earlier messages loaded when an existing channel is joined.
         */
        const val PREVIOUS_MESSAGE_LIST_QUERY_LIMIT = 100
    }

    @Volatile
    var connected: Boolean = false

    private var channel: GroupChannel? = null
    /**
     * Read only by sendMessage to choose the translation target language.
     */
    var languageInfo: LanguageInfo = LanguageInfo("zh_HK", "zh_HK")
    /**
     * Internal vars, so code in the same module can swap in other implementations of the Sendbird
     * and chat layers.
     */
    internal var sendbird: SendbirdInterface = SendbirdConnector()
    internal var chatInterface: ChatInterface = ChatInterface

    /**
     * A null URL answers (null, null) without any network call, so callers treat a missing URL
     * like a missing channel and go on to create one.
     */
    private fun getChannelOrNull(url: String?, handler: (GroupChannel?, SendbirdException?) -> Unit) {
        if (url == null) {
            handler(null, null)
        } else {
            GroupChannel.getChannel(url) { channel, exception ->
                // A channel that does not exist yet is reported as neither channel nor error
                if (exception != null && exception.code == SENDBIRD_ERROR_CODE_RESOURCE_NOT_FOUND) {
                    handler(null, null)
                } else {
                    handler(channel, exception)
                }
            }
        }
    }

    /**
     * If already connected, only onReadyHandler runs: no reconnect and no history load.
     * messageLoadedHandler fires only when an existing channel is joined, never for a newly
     * created one.
     */
    fun joinChannel(params: ChatParams, messageLoadedHandler: ((previousMessages: List<BaseMessage>) -> Unit), onReadyHandler: () -> Unit) {
        val logger = chatInterface.logger
        val chatExceptionHandler = chatInterface.exceptionHandler

        if (connected) {
            logger?.v("skipping join channel as it has connected")
            onReadyHandler()
        } else {
            logger?.v("Connecting to Sendbird. $params")

            // When isConnected is false nothing further happens: neither handler runs and no
            // exception is reported.
            chatInterface.connect(params.uid) { isConnected ->
                if (isConnected) {
                    // Now we are connected to Sendbird
                    logger?.v("Connected to SendBird")

                    // Update the name and profile url to SendBird
                    sendbird.updateCurrentUserInfo(params.name, params.avatarUrl) { sendbirdException2 ->
                        if (sendbirdException2 != null) {
                            chatExceptionHandler?.handle(ChatException("Error updating Sendbird profile $sendbirdException2"))
                        } else {
                            logger?.v("Successfully updated Sendbird profile")

                            // Query if there is existing channel with name url = orderID
                            val channelUrl = ChatInterface.country + params.orderId

                            // For example, a country of "hk" and an order ID of "42" would give
                            // the URL "hk42".
                            logger?.v("Querying channels with URL: $channelUrl")
                            getChannelOrNull(channelUrl) { channel, sendbirdException3 ->
                                if (sendbirdException3 != null) {
                                    chatExceptionHandler?.handle(ChatException("Error querying Channel $sendbirdException3"))
                                } else {
                                    logger?.v("Retrieved Channel from Sendbird: $channel")

                                    if (channel == null) {
                                        // Create a channel if the channel is not retrieve it
                                        logger?.v("Creating new channel with params $params")

                                        val createParams = GroupChannelCreateParams()

                                        // A distinct channel makes Sendbird hand back the existing
                                        // channel for the same member pair instead of creating a
                                        // second one.
                                        createParams.isDistinct = true
                                        createParams.isPublic = false
                                        createParams.isSuper = false
                                        createParams.userIds = listOf(params.uid, params.otherUid)
                                        // URL and name are both the order-based URL, so
                                        // getChannelOrNull finds this channel on the next join.
                                        createParams.channelUrl = channelUrl
                                        createParams.name = channelUrl

                                        // Null metadata values are stored as empty strings because
                                        // channel metadata takes only non-null strings.
                                        val metadata = mutableMapOf<String, String>()
                                        params.metadata.forEach {
                                            metadata[it.key] = it.value ?: ""
                                        }

                                        sendbird.createGroupChannel(createParams) { createdChannel, sendbirdException4 ->
                                            if (sendbirdException4 == null && createdChannel != null) {
                                                logger?.v("Created channel name=${createdChannel.name} url=${createdChannel.url}")

                                                // The flag and channel are set before
                                                // onReadyHandler, so sends made from the ready
                                                // handler already have a channel.
                                                connected = true
                                                this.channel = createdChannel

                                                onReadyHandler()

                                                // Runs after onReadyHandler, so metadata may not
                                                // exist yet when the caller starts. Its result is
                                                // only logged, and a failure never reaches the
                                                // exception handler.
                                                createdChannel.createMetaData(metadata) { metaDataMap, metaDataException ->
                                                    logger?.v("Create channel metadata=$metaDataMap Exception=$metaDataException")
                                                }
                                            } else {
                                                chatExceptionHandler?.handle(ChatException("Error creating Channel $sendbirdException4"))
                                            }
                                        }
                                    } else {
                                        // Stored before join finishes. If join or load fails, the
                                        // channel stays set while connected stays false, so sends
                                        // still reach it and the next joinChannel retries.
                                        this.channel = channel
                                        logger?.v("Reusing channel name=${channel.name} url=${channel.url}")
                                        channel.join { joinException ->
                                            if (joinException == null) {
                                                // Load last 100 messages
                                                val previousMessageListQuery = channel.createPreviousMessageListQuery(
                                                    PreviousMessageListQueryParams().apply { limit = PREVIOUS_MESSAGE_LIST_QUERY_LIMIT }
                                                )
                                                // A null list with no error still marks the view
                                                // model connected but skips messageLoadedHandler.
                                                previousMessageListQuery.load { list, loadException ->
                                                    if (loadException == null) {
                                                        logger?.v("Message reloaded successfully")
                                                        connected = true

                                                        onReadyHandler()

                                                        // Pass the messages back
                                                        if (list != null) {
                                                            messageLoadedHandler(list)
                                                        }
                                                    } else {
                                                        chatExceptionHandler?.handle(ChatException("Error loading Channel messages $loadException"))
                                                    }
                                                }
                                                // Called as soon as the load starts rather than
                                                // after it finishes, and its result is ignored.
                                                channel.markAsRead { }
                                            } else {
                                                chatExceptionHandler?.handle(ChatException("Error joining Channel $joinException"))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * notificationTitle travels in the message's data field. With no channel neither callback
     * fires. afterFailed can receive null when the SDK returns neither a message nor an error.
     */
    fun sendFile(file: File, customType: String, notificationTitle: String, afterSent: (fileMessage: FileMessage) -> Unit, afterFailed: (error: SendbirdException?) -> Unit) {
        val params = FileMessageCreateParams()
        params.file = file
        params.customType = customType
        params.data = notificationTitle

        channel?.run {
            sendFileMessage(params) { fileMessage, exception ->
                if (exception == null && fileMessage != null) {
                    afterSent(fileMessage)
                } else {
                    afterFailed(exception)
                }
            }
        }
    }

    /**
     * With no channel the call is dropped silently. Send failures go to the exception handler, not
     * back to the caller.
     */
    fun sendMessage(message: String, notificationTitle: String, afterSent: (userMessage: UserMessage) -> Unit) {
        val params = UserMessageCreateParams(message)

        params.data = notificationTitle
        // A driver with translation config gets the client language as target. A non-driver, or
        // anyone when no config is set, gets the driver language.
        params.translationTargetLanguages = listOf(ChatInterface.translationConfig?.run {
            if (isDriver) {
                languageInfo.normalizedClientLanguage
            } else {
                languageInfo.normalizedDriverLanguage
            }
        } ?: run {
            languageInfo.normalizedDriverLanguage
        })

        channel?.run {
            // Send errors go to the exception handler. afterSent runs only when a message comes back
            // without an error.
            sendUserMessage(params) { userMessage, exception ->
                if (exception == null && userMessage != null) {
                    afterSent(userMessage)
                } else {
                    chatInterface.exceptionHandler?.handle(ChatException("Error sending message $exception"))
                }
            }
        }
    }

    /**
     * The flag is cleared only when the disconnect callback runs, and the stored channel is kept,
     * so sends can still target it afterwards.
     */
    fun disconnect() {
        chatInterface.disconnect {
            connected = false
        }
    }

    /**
     * The handler is registered under id. Only onMessageReceived is forwarded; every other channel
     * event is ignored.
     */
    fun addReceiveHandler(id: String, handler: (channel: BaseChannel, message: BaseMessage) -> Unit) {
        sendbird.addChannelHandler(id, object : GroupChannelHandler() {

            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                handler(channel, message)
            }


        })
    }

    /**
     * Passes straight to the Sendbird wrapper; there is no per-id removal here, so this clears
     * handlers added by addReceiveHandler along with any others.
     */
    fun removeAllChannelHandlers() {
        sendbird.removeAllChannelHandlers()
    }
}
