// Stands in for the Sendbird Chat SDK's entry point (com.sendbird.android.SendbirdChat), which no
// registry serves. A small client that does the work against a chat server: REST calls for users,
// channels and messages, and a WebSocket on which the server pushes new messages ("MESG{json}" or
// "FILE{json}" frames) to the channel handlers. The server's addresses are settings: the system
// properties "sendbird.api.url" (REST base, for example https://chat.example/v3/) and
// "sendbird.ws.url" (socket), else the hosted addresses derived from the application id.
package com.sendbird.android

import android.os.Handler
import android.os.Looper
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.InitParams
import com.sendbird.android.user.User
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * Routes every call through ChatClient. REST requests and uploads go out through OkHttp, and their
 * answers or errors are posted to the main thread. The socket that connect() opens passes MESG and
 * FILE frames to dispatchMessage, which hands each one to every registered channel handler. init()
 * must run first, because client is set only there. connect() sets currentUser only after the
 * socket opens. The session key from the socket's open response or its LOGI frame is then added to
 * later REST requests.
 */
object SendbirdChat {
    /** The server's error code for a user or channel it does not have. */
    private const val USER_NOT_FOUND = 400201

    @Volatile
    internal lateinit var client: ChatClient
        private set

    @Volatile
    var currentUser: User? = null
        internal set

    private val channelHandlers = ConcurrentHashMap<String, BaseChannelHandler>()

    /**
     * Only appId is read here. Context, useCaching, logLevel and localCacheConfig have no effect,
     * and onMigrationStarted is never called, whereas the SDK keeps a local cache when useCaching
     * is true.
     */
    fun init(params: InitParams, handler: InitResultHandler?) {
        val api = System.getProperty("sendbird.api.url") ?: "https://api-${params.appId}.sendbird.com/v3/"
        val ws = System.getProperty("sendbird.ws.url") ?: "wss://ws-${params.appId}.sendbird.com"
        client = ChatClient(params.appId, if (api.endsWith("/")) api else "$api/", ws)
        client.post {
            if (params.appId.isBlank()) {
                handler?.onInitFailed(SendbirdException("Application ID is not set. Initialize SendbirdChat class.", 800100))
            } else {
                handler?.onInitSucceed()
            }
        }
    }

    /**
     * Looks the user up on the server, creating it when the server does not know it yet, then
     * opens the socket; the handler gets the user once the socket is open.
     */
    fun connect(userId: String, handler: ((User?, SendbirdException?) -> Unit)?) {
        client.request("GET", "users/${enc(userId)}", null) { json, e ->
            when {
                json != null -> openSocket(User.fromJson(json), handler)
                e?.code == USER_NOT_FOUND -> {
                    val body = JSONObject().put("user_id", userId).put("nickname", "").put("profile_url", "")
                    client.request("POST", "users", body) { created, createError ->
                        if (created == null) handler?.invoke(null, createError) else openSocket(User.fromJson(created), handler)
                    }
                }
                else -> handler?.invoke(null, e)
            }
        }
    }

    private fun openSocket(user: User, handler: ((User?, SendbirdException?) -> Unit)?) {
        client.openSocket(user.userId) { error ->
            if (error == null) currentUser = user
            handler?.invoke(if (error == null) user else null, error)
        }
    }

    fun disconnect(handler: (() -> Unit)?) {
        client.closeSocket()
        currentUser = null
        client.post { handler?.invoke() }
    }

    fun updateCurrentUserInfo(nickname: String?, profileUrl: String?, handler: ((SendbirdException?) -> Unit)?) {
        val user = currentUser
        if (user == null) {
            client.post { handler?.invoke(SendbirdConnectionRequiredException("Connection must be made before you update the user.")) }
            return
        }
        val body = JSONObject()
        nickname?.let { body.put("nickname", it) }
        profileUrl?.let { body.put("profile_url", it) }
        client.request("PUT", "users/${enc(user.userId)}", body) { json, e ->
            if (json != null) {
                user.nickname = json.optString("nickname", user.nickname)
                user.profileUrl = json.optString("profile_url", user.profileUrl)
            }
            handler?.invoke(e)
        }
    }

    fun addChannelHandler(identifier: String, handler: BaseChannelHandler) {
        channelHandlers[identifier] = handler
    }

    fun removeChannelHandler(identifier: String): BaseChannelHandler? = channelHandlers.remove(identifier)

    fun removeAllChannelHandlers() {
        channelHandlers.clear()
    }

    internal fun dispatchMessage(json: JSONObject) {
        val message = BaseMessage.fromJson(json)
        val channelJson = json.optJSONObject("channel") ?: JSONObject()
        if (!channelJson.has("channel_url")) channelJson.put("channel_url", json.optString("channel_url"))
        val channel = GroupChannel.fromJson(channelJson)
        client.post {
            for (handler in channelHandlers.values) handler.onMessageReceived(channel, message)
        }
    }

    private fun enc(s: String): String = java.net.URLEncoder.encode(s, "UTF-8")
}

/** The HTTP and WebSocket side of SendbirdChat; callbacks run on the main thread. */
internal class ChatClient(private val appId: String, private val apiUrl: String, private val wsUrl: String) {
    private val http = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .pingInterval(15, TimeUnit.SECONDS)
        .build()
    private val main = Handler(Looper.getMainLooper())
    @Volatile
    private var socket: WebSocket? = null
    @Volatile
    private var sessionKey: String? = null

    fun post(action: () -> Unit) {
        main.post(action)
    }

    fun request(method: String, path: String, body: JSONObject?, callback: (JSONObject?, SendbirdException?) -> Unit) {
        val requestBody = body?.toString()?.toRequestBody(JSON)
        val request = builder(path).method(method, requestBody ?: if (method == "GET") null else "{}".toRequestBody(JSON)).build()
        enqueue(request, callback)
    }

    fun upload(path: String, fields: Map<String, String>, file: File, callback: (JSONObject?, SendbirdException?) -> Unit) {
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { (k, v) -> multipart.addFormDataPart(k, v) }
        multipart.addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
        enqueue(builder(path).post(multipart.build()).build(), callback)
    }

    fun openSocket(userId: String, callback: (SendbirdException?) -> Unit) {
        closeSocket()
        val url = "$wsUrl/?p=Android&ai=${java.net.URLEncoder.encode(appId, "UTF-8")}&user_id=${java.net.URLEncoder.encode(userId, "UTF-8")}"
        var answered = false
        socket = http.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                response.header("Session-Key")?.let { sessionKey = it }
                if (!answered) { answered = true; post { callback(null) } }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (text.length < 4) return
                val command = text.substring(0, 4)
                val payload = runCatching { JSONObject(text.substring(4)) }.getOrNull() ?: return
                when (command) {
                    "LOGI" -> payload.optString("key").takeIf { it.isNotEmpty() }?.let { sessionKey = it }
                    "MESG", "FILE" -> {
                        if (!payload.has("type")) payload.put("type", command)
                        SendbirdChat.dispatchMessage(payload)
                    }
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (socket === webSocket) socket = null
                if (!answered) { answered = true; post { callback(SendbirdConnectionClosedException("WebSocket connection failed: ${t.message}")) } }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (socket === webSocket) socket = null
            }
        })
    }

    fun closeSocket() {
        socket?.close(1000, null)
        socket = null
        sessionKey = null
    }

    private fun builder(path: String): Request.Builder {
        val b = Request.Builder().url(apiUrl + path).header("Accept", "application/json")
        sessionKey?.let { b.header("Session-Key", it) }
        return b
    }

    private fun enqueue(request: Request, callback: (JSONObject?, SendbirdException?) -> Unit) {
        http.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                post { callback(null, SendbirdNetworkException("Request failed: ${e.message}", e)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string().orEmpty() }
                val json = runCatching { JSONObject(text.ifEmpty { "{}" }) }.getOrNull()
                if (response.isSuccessful && json != null && !json.optBoolean("error")) {
                    post { callback(json, null) }
                } else {
                    val message = json?.optString("message")?.takeIf { it.isNotEmpty() } ?: "HTTP ${response.code}"
                    val code = json?.optInt("code", 0)?.takeIf { it != 0 } ?: 800220
                    post { callback(null, SendbirdException(message, code)) }
                }
            }
        })
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
