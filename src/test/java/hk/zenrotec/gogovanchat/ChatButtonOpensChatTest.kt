package hk.zenrotec.gogovanchat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import hk.zenrotec.gogovanchat.ui.chat.ChatViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The order's chat button (ChatButtonView) opens ChatActivity with its chat_params; a typed message goes out through the chat SDK's send to a chat server on the loopback address. */
@RunWith(RobolectricTestRunner::class)
class ChatButtonOpensChatTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun theChatButtonOpensTheChatAndATypedMessageIsSent() {
        val sent = java.util.concurrent.CopyOnWriteArrayList<String>()
        val api = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply { createContext("/") { ex -> val path = ex.requestURI.path; val body = JSONObject(ex.requestBody.readBytes().toString(Charsets.UTF_8).ifEmpty { "{}" })
            val (status, reply) = when {
                ex.requestMethod == "POST" && path == "/v3/group_channels" -> 200 to """{"channel_url":"hk42","name":"hk42"}"""
                path.endsWith("/metadata") -> 200 to body.getJSONObject("metadata").toString()
                path == "/v3/group_channels/hk42/messages" -> { sent.add(body.getString("message")); 200 to body.put("message_id", 7).put("type", "MESG").put("channel_url", "hk42").put("user", JSONObject().put("user_id", "hkd1")).toString() }
                else -> 400 to """{"error":true,"code":400201,"message":"not found"}"""
            }
            ex.sendResponseHeaders(status, reply.toByteArray().size.toLong()); ex.responseBody.use { it.write(reply.toByteArray()) } }; start() }
        val (host, connected) = connectedChatHost(api.address.port)
        ChatButtonView(host).apply { setParams(ChatParams("hkd1", "Driver", null, 42, "hkc9", "Order 42", mapOf("user_type" to "driver"), ChatViewParams("Client", "91234567"))) }.findViewById<View>(R.id.imageView)!!.performClick()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        ViewModelProvider(chat.supportFragmentManager.findFragmentById(R.id.container)!!)[ChatViewModel::class.java].sendbird = connected
        assertEquals("91234567", chat.findViewById<TextView>(R.id.tvSubtitle)!!.text.toString())
        chat.findViewById<EditText>(R.id.etMessage)!!.setText("On my way")
        chat.findViewById<View>(R.id.ivSend)!!.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (sent.isEmpty() && System.currentTimeMillis() < deadline) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        api.stop(0); System.clearProperty("sendbird.api.url")
        assertEquals(listOf("On my way"), sent)
    }
}
