/*
 * Runs a loopback HTTP server under /v3/ that records each request's method, path and body. It
 * answers like a chat server that has no channel hk42: the lookup fails, creation returns hk42,
 * metadata is echoed, and a posted message comes back as a MESG from u1 unless rejectMessages is
 * set. setUp points sendbird.api.url at this server, initialises SendbirdChat and sets the country
 * to hk. It also swaps ChatInterface.sendbird for a connector whose connect and profile update
 * succeed at once. Each test calls joinChannel and then sendMessage on a ChatViewModel, waits with
 * waitFor, and checks the recorded bodies or the exception handler.
 */
package hk.zenrotec.gogovanchat.ui.chat

import android.content.Context
import android.os.Looper
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.InitParams
import com.sendbird.android.user.User
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import hk.zenrotec.gogovanchat.ChatInterface
import hk.zenrotec.gogovanchat.ChatParams
import hk.zenrotec.gogovanchat.ChatViewParams
import hk.zenrotec.gogovanchat.SendbirdConnector
import hk.zenrotec.gogovanchat.SendbirdInterface
import hk.zenrotec.gogovanchat.exception.ChatException
import hk.zenrotec.gogovanchat.exception.ChatExceptionHandlerInterface
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Joining the chat of an order against a chat server on the loopback address: a channel that
 * does not exist yet is created under the order's URL with both participants and its metadata,
 * and a sent message reaches the server and comes back to the sender.
 */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {

    private lateinit var server: HttpServer
    /**
     * Copy-on-write, because the server thread appends requests while the test thread reads them.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * Volatile, because the test thread sets it and the server thread reads it.
     */
    @Volatile private var rejectMessages = false

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v3/") { exchange -> answer(exchange) }
        server.start()
        System.setProperty("sendbird.api.url", "http://127.0.0.1:${server.address.port}/v3/")
        val context: Context = RuntimeEnvironment.getApplication()
        SendbirdChat.init(InitParams(appId = "test-app", context = context), null)
        ChatInterface.country = "hk"
        // The socket of a real connect is not part of this test: the user counts as connected.
        ChatInterface.sendbird = object : SendbirdInterface by SendbirdConnector() {
            override fun connect(uid: String, handler: (User?, SendbirdException?) -> Unit) {
                // The handler runs at once on the calling thread, with no socket opened.
                handler(User(uid), null)
            }

            override fun updateCurrentUserInfo(nickname: String, profileUrl: String?, handler: (SendbirdException?) -> Unit) {
                handler(null)
            }
        }
    }

    @After
    fun tearDown() {
        // stop(0) closes the server without a grace period. The property is cleared because system
        // properties live for the whole process.
        server.stop(0)
        System.clearProperty("sendbird.api.url")
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        // The body is read before any route is chosen, so even unmatched requests are recorded
        // with their body.
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        requests.add("${exchange.requestMethod} $path" to body)
        val (status, reply) = when {
            // Code 400201 reports that the channel was not found. After this reply the test
            // expects a POST that creates the channel.
            exchange.requestMethod == "GET" && path == "/v3/group_channels/hk42" ->
                400 to """{"error":true,"code":400201,"message":"Channel not found"}"""
            exchange.requestMethod == "POST" && path == "/v3/group_channels" ->
                200 to """{"channel_url":"hk42","name":"hk42"}"""
            exchange.requestMethod == "POST" && path == "/v3/group_channels/hk42/metadata" ->
                200 to JSONObject(body).getJSONObject("metadata").toString()
            // This branch sits above the accepting messages branch because a when takes its first
            // matching branch.
            rejectMessages && exchange.requestMethod == "POST" && path == "/v3/group_channels/hk42/messages" ->
                400 to """{"error":true,"code":400111,"message":"Message rejected"}"""
            exchange.requestMethod == "POST" && path == "/v3/group_channels/hk42/messages" -> {
                val sent = JSONObject(body)
                // The reply copies the request's message and data, so the test can check that what
                // comes back is what was sent; the id 7 and sender u1 named Driver are fixed.
                200 to JSONObject()
                    .put("message_id", 7)
                    .put("type", "MESG")
                    .put("channel_url", "hk42")
                    .put("message", sent.getString("message"))
                    .put("data", sent.getString("data"))
                    .put("user", JSONObject().put("user_id", "u1").put("nickname", "Driver"))
                    .toString()
            }
            else -> 404 to """{"error":true,"code":400000,"message":"no route"}"""
        }
        val bytes = reply.toByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * Polls for up to 10 s and does not fail on timeout; the assertions that follow report the
     * failure instead.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last idle runs callbacks posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * With country hk and order 42, the server routes and the assertions expect the channel URL
     * hk42.
     */
    private val params = ChatParams(
        uid = "u1",
        name = "Driver",
        avatarUrl = null,
        orderId = 42,
        otherUid = "hkc9",
        notificationTitle = "Order 42",
        metadata = mapOf("user_type" to "driver"),
        view = ChatViewParams("Client", "12345678")
    )

    @Test
    fun joiningCreatesTheOrdersChannelAndSendsMessages() {
        val viewModel = ChatViewModel()
        viewModel.sendbird = ChatInterface.sendbird
        var ready = false
        // The first callback is left empty; the second marks the join as ready.
        viewModel.joinChannel(params, { }, { ready = true })
        // Also waits for the metadata request, so its body is recorded before it is read below.
        waitFor { ready && requests.any { it.first.endsWith("/metadata") } }

        assertTrue(ready)
        assertTrue(viewModel.connected)
        val create = JSONObject(requests.first { it.first == "POST /v3/group_channels" }.second)
        assertEquals("hk42", create.getString("channel_url"))
        assertTrue(create.getBoolean("is_distinct"))
        // The creation request must list the own uid first and otherUid second.
        assertEquals(listOf("u1", "hkc9"), (0 until 2).map { create.getJSONArray("user_ids").getString(it) })
        val metadata = JSONObject(requests.first { it.first.endsWith("/metadata") }.second)
        assertEquals("driver", metadata.getJSONObject("metadata").getString("user_type"))

        var sent: UserMessage? = null
        viewModel.sendMessage("On my way", "Order 42") { sent = it }
        waitFor { sent != null }

        val message = JSONObject(requests.first { it.first == "POST /v3/group_channels/hk42/messages" }.second)
        assertEquals("On my way", message.getString("message"))
        assertEquals("Order 42", message.getString("data"))
        assertEquals("yue", message.getJSONArray("translation_target_languages").getString(0))
        // The sent message is built from the server's reply, so its text and sender come from the
        // echo.
        assertEquals("On my way", sent?.message)
        assertEquals("u1", sent?.sender?.userId)
    }

    @Test
    fun aRejectedMessageIsReportedToTheExceptionHandler() {
        // The exception handler is process-wide, so the previous one is saved here and restored in
        // finally.
        val previous = ChatInterface.exceptionHandler
        val handled = CopyOnWriteArrayList<ChatException>()
        ChatInterface.exceptionHandler = object : ChatExceptionHandlerInterface {
            override fun handle(exception: ChatException) {
                handled.add(exception)
            }
        }
        try {
            val viewModel = ChatViewModel()
            viewModel.sendbird = ChatInterface.sendbird
            var ready = false
            viewModel.joinChannel(params, { }, { ready = true })
            waitFor { ready }
            // Set only after the join, so only the message post that follows is rejected.
            rejectMessages = true

            var sent: UserMessage? = null
            viewModel.sendMessage("On my way", "Order 42") { sent = it }
            // Waits on the handler rather than on sent, since a rejected message never reaches the
            // callback.
            waitFor { handled.isNotEmpty() }

            assertNull(sent)
            // Exactly one report is expected for the one rejected send.
            assertEquals(1, handled.size)
        } finally {
            ChatInterface.exceptionHandler = previous
        }
    }
}
