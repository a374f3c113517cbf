/*
 * Singleton entry point for the chat library: it holds configuration, turns Sendbird FCM payloads
 * into notification data and exposes API calls as flows. init stores the URLs, device id and HTTP
 * client, then sets up Sendbird and Fresco. The API service is built lazily on first await from
 * those stored fields, so init must run before any API call. Chat button views register here so
 * that incoming pushes can flag them as unread.
 */
package hk.zenrotec.gogovanchat

import android.content.Context
import android.provider.Settings
import com.facebook.drawee.backends.pipeline.Fresco
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import hk.zenrotec.gogovanchat.exception.ChatException
import hk.zenrotec.gogovanchat.exception.ChatExceptionHandlerInterface
import hk.zenrotec.gogovanchat.exception.ChatLoggerInterface
import hk.zenrotec.gogovanchat.ui.chat.ChatFragment
import okhttp3.OkHttpClient
import java.io.IOException
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object ChatInterface {
    internal var translationConfig: TranslationConfig? = null
    private lateinit var httpClient: OkHttpClient
    internal var logger: ChatLoggerInterface? = null
    internal var exceptionHandler: ChatExceptionHandlerInterface? = null
    internal lateinit var country: String
    private lateinit var appId: String
    private lateinit var baseApiUrl: String
    private lateinit var chatApiUrlSuffix: String
    private lateinit var languageApiUrlSuffix: String
    private lateinit var clientUdid: String
    /**
     * SupervisorJob keeps one failed child from cancelling the scope; work runs on the IO
     * dispatcher.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val chatButtonViews: MutableList<ChatButtonView> = mutableListOf()
    private fun initChatApiService(): IChatApiService =
        ChatApiService(baseApiUrl, chatApiUrlSuffix, languageApiUrlSuffix, clientUdid, httpClient)

    /**
     * With LAZY start, initChatApiService runs only on the first await. If init has not yet set
     * the lateinit fields, it throws and the Deferred keeps that failure, so every later await
     * rethrows it.
     */
    var chatApiService: Deferred<IChatApiService> =
        coroutineScope.async(start = CoroutineStart.LAZY) { initChatApiService() }

    /**
     * All callers share the single service instance the Deferred produces.
     */
    suspend fun getChatApiService(): IChatApiService {
        return chatApiService.await()
    }

    internal var locale: Locale = Locale.getDefault()

    const val TAG = "ZenroTecChat"

    internal var sendbird: SendbirdInterface = SendbirdConnector()

    @JsonClass(generateAdapter = true)
    data class SendbirdSenderJson(val name: String)

    @JsonClass(generateAdapter = true)
    data class SendbirdJson(val type: String, val message: String, val channel: SendbirdChannelJson, val sender: SendbirdSenderJson, val data: String)

    @JsonClass(generateAdapter = true)
    data class SendbirdChannelJson(@Json(name = "channel_url") val channelUrl: String, val name: String)

    @JsonClass(generateAdapter = true)
    data class NotificationMessage(
        val title: String? = null,
        val sender: String? = null,
        val url: String? = null,
        val message: String? = null,
        val orderId: Int? = null
    )

    enum class MessageType {
        MESG,
        FILE
    }

    /**
     * Only payloads under the "sendbird" key are handled. While ChatActivity is active, the chat
     * reloads and null is returned instead of a notification. Malformed JSON makes fromJson throw.
     */
    @Throws(IOException::class)
    fun handleFcmMessage(data: Map<String, String>): NotificationMessage? {
        data["sendbird"]?.let {
            logger?.v("Handling FCM payload $it")
            if (ChatActivity.isActive) {
                ChatFragment.reloadSubject.onNext(true)
            } else {
                // Moshi reads the payload's classes by reflection (KotlinJsonAdapterFactory).
                val moshi = Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()
                val adapter = moshi.adapter(SendbirdJson::class.java)
                // fromJson returns null for a JSON null literal, and the method then falls through
                // to return null.
                val json = adapter.fromJson(it)

                // Each registered button is flagged unread before the payload is turned into a
                // message.
                for (button in chatButtonViews) {
                    button.setUnreadIcon()
                }

                logger?.v("Decoded FCM payload $json")

                json?.let {
                    return notificationMessage(it)
                }
            }
        }
        return null
    }

    fun init(
        context: Context, httpClient: OkHttpClient, country: String, appId: String, apiDomain: String,
        chatApiUrlSuffix: String, languageApiUrlSuffix: String, translationConfig: TranslationConfig? = null
    ) {
        // The country is stored lowercased, so "HK" becomes "hk".
        this.country = country.lowercase()
        this.appId = appId
        val parsedUrl = URL(apiDomain)
        baseApiUrl = "${parsedUrl.protocol}://${parsedUrl.host}/"
        this.chatApiUrlSuffix = chatApiUrlSuffix
        this.languageApiUrlSuffix = languageApiUrlSuffix
        // The device's ANDROID_ID becomes the client id passed to ChatApiService.
        clientUdid =
            Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        this.httpClient = httpClient
        this.translationConfig = translationConfig
        sendbird.init(appId, context)
        Fresco.initialize(context)
        // This replaces the Locale.getDefault() value set at declaration.
        this.locale = context.resources.configuration.locale
    }

    private fun notificationMessage(json: SendbirdJson): NotificationMessage {
        if (json.type == "FILE") {
            // The order id is parsed from the channel name after its first two characters, so
            // "XX42" gives 42 and "XXab" gives 0. A name shorter than two characters makes
            // substring throw.
            return NotificationMessage(title = "New File Arrived", orderId = json.channel.name.substring(2).toIntOrNull() ?: 0)
        }
        return NotificationMessage(
            title = json.data,
            sender = json.sender.name,
            url = json.channel.channelUrl,
            message = json.message,
            orderId = json.channel.name.substring(2).toIntOrNull() ?: 0
        )
    }

    internal fun addActiveView(view: ChatButtonView) {
        chatButtonViews.add(view)
    }

    @Synchronized
    internal fun connect(uid: String, resultHandler: (Boolean) -> Unit) {
        logger?.v("connecting to Sendbird with uid $uid")
        sendbird.connect(uid) { user, e ->
            if (e == null) {
                logger?.v("Sendbird connected")
                resultHandler.invoke(true)
            } else {
                // A failure goes to the exception handler, if one is set, and the caller is also
                // told false.
                exceptionHandler?.handle(ChatException("Error connecting to sendbird $e"))
                resultHandler.invoke(false)
            }
        }
    }

    suspend fun registerFCMToken(token: String) {
        getChatApiService().registerUserToken(token)
    }

    suspend fun deleteFCMToken(token: String) {
        getChatApiService().deleteUserToken(token)
    }

    internal fun disconnect(handler: (() -> Unit)? = null) {
        sendbird.disconnect {
            logger?.v("Disconnected from SendBird")
            handler?.invoke()
        }
    }

    internal fun removeActiveView(view: ChatButtonView) {
        chatButtonViews.remove(view)
    }

    /**
     * The flow is cold, so each collection runs a fresh API call. Errors and a null result both
     * emit an empty list rather than failing.
     */
    fun getChannels(orderId: Int? = null): Flow<List<String>> = flow {
        try {
            val channels = getChatApiService().getChannels(orderId)
            logger?.v("retrieved all channels of User with orderId $orderId: $channels")
            emit(channels?.map { it.channelUrl } ?: emptyList())
        } catch (e: Exception) {
            logger?.v("Error retrieving channels: ${e.message}")
            emit(emptyList())  // Emit empty list on error
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike the other flows, this one rethrows errors. Only channels with unread messages are
     * marked read, one at a time and in order.
     */
    fun deactivateChannel(orderId: Int, otherUid: String): Flow<Unit> = flow {
        try {
            val channels = getChatApiService().getChannels(orderId, otherUid)
            logger?.v("retrieved all channels of User with Order $orderId, other uid $otherUid")
            channels?.filter { it.unreadMessageCount > 0 }?.forEach { channel ->
                getChatApiService().markAsRead(channel.channelUrl)
                logger?.v("Marked channel ${channel.name} as read")
            }
            emit(Unit)  // Emit Unit to indicate success
        } catch (e: Exception) {
            logger?.v("Error deactivating channels: ${e.message}")
            throw e  // Let the caller handle the exception
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Returns the names of the channels that have unread messages.
     */
    fun getUnreadChannels(): Flow<List<String>> = flow {
        // Unlike getChannels, this returns channel names rather than URLs, and it applies no order
        // filter.
        try {
            val channels = getChatApiService().getChannels()
            logger?.v("retrieved unread channels of User with orderId: $channels")
            emit(channels?.filter { it.unreadMessageCount > 0 }?.map { it.name } ?: emptyList())
        } catch (e: Exception) {
            logger?.v("Error retrieving unread channels: ${e.message}")
            emit(emptyList())  // Emit empty list on error
        }
    }.flowOn(Dispatchers.IO)

    fun endChat() {
        // ChatActivity watches endSubject and ends the chat when it emits.
        ChatActivity.endSubject.onNext(true)
    }

    fun setExceptionHandler(handler: ChatExceptionHandlerInterface) {
        // Until a handler is set, the null check at each call site skips error reporting.
        this.exceptionHandler = handler
    }

    fun setLogger(logger: ChatLoggerInterface) {
        // Until a logger is set, every logger?.v call does nothing.
        this.logger = logger
    }
}
