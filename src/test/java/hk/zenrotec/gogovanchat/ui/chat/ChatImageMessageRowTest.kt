/*
 * Starts a loopback HTTP server that answers the lookup of channel hk42 and that channel's message
 * list, which holds one FILE message of custom type IMAGE. It then opens ChatActivity for order 42
 * and gives the fragment's view model the client returned by connectedChatHost. A reload is pushed
 * and the main looper is polled until the message list shows a row. Finally it checks that the
 * first row's photo view is visible.
 */
package hk.zenrotec.gogovanchat.ui.chat

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogovanchat.ChatActivity
import hk.zenrotec.gogovanchat.ChatParams
import hk.zenrotec.gogovanchat.ChatViewParams
import hk.zenrotec.gogovanchat.R
import hk.zenrotec.gogovanchat.connectedChatHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A photo in the order's chat (a FILE message of custom type IMAGE from the chat server) shows as a photo row of the message list. */
@RunWith(RobolectricTestRunner::class)
class ChatImageMessageRowTest {
    @org.junit.After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()

    @Test
    fun aPhotoMessageShowsAsAPhotoRow() {
        // The one message has id 2 and is sent by hkc9, the same user as the params' otherUid; its
        // file URL points at port 1 of the loopback address.
        val photo = """{"messages":[{"message_id":2,"type":"FILE","custom_type":"IMAGE","channel_url":"hk42","file":{"url":"http://127.0.0.1:1/a.jpg"},"user":{"user_id":"hkc9"}}]}"""
        // Port 0 lets the system pick a free port, which is read back through api.address.port;
        // the context on "/" receives every path.
        val api = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply { createContext("/") { ex -> val path = ex.requestURI.path
            val (status, reply) = when {
                path == "/v3/group_channels/hk42" -> 200 to """{"channel_url":"hk42","name":"hk42"}"""
                path == "/v3/group_channels/hk42/messages" -> 200 to photo
                else -> 200 to "{}"
            }
            // The length passed is the byte count of the reply, and it is sent before the body is
            // written.
            ex.sendResponseHeaders(status, reply.toByteArray().size.toLong()); ex.responseBody.use { it.write(reply.toByteArray()) } }; start() }
        val (host, connected) = connectedChatHost(api.address.port)
        val params = ChatParams("hkd1", "Driver", null, 42, "hkc9", "Order 42", mapOf("user_type" to "driver"), ChatViewParams("Client", "91234567"))
        val intent = Intent(host, ChatActivity::class.java).putExtra(ChatActivity.ARGUMENT_CHAT_PARAMS, params)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // The view model comes from the fragment in R.id.container, so this is the instance the
        // fragment uses; its sendbird is replaced before the reload is pushed.
        ViewModelProvider(chat.supportFragmentManager.findFragmentById(R.id.container)!!)[ChatViewModel::class.java].sendbird = connected
        // A chat push while the chat is open loads the channel's messages (the chat API's channel list is not part of this test).
        ChatFragment.reloadSubject.onNext(true)
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)!!
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, idling the main looper so posted work runs, and sleeps 20 ms
        // between rounds so the server thread can answer.
        while (list.childCount == 0 && System.currentTimeMillis() < deadline) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The server is stopped and the process-wide property cleared before the assertion, so
        // neither outlives the test when the assertion fails.
        api.stop(0); System.clearProperty("sendbird.api.url")
        // If no row appeared before the deadline, getChildAt returns null and the !! fails the
        // test.
        assertEquals(View.VISIBLE, list.getChildAt(0)!!.findViewById<View>(R.id.photoView)!!.visibility)
    }
}
