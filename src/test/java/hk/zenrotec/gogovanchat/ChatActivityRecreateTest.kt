/*
 * Opens ChatActivity from a host that connectedChatHost sets up against a local HTTP server. The
 * activity is then recreated as on a rotation, and the test checks that the toolbar texts and a
 * shown photo preview survive. After each test, PendingCalls lets requests end, the server stops,
 * and the chat API URL property is cleared.
 */
package hk.zenrotec.gogovanchat

import android.content.Intent
import android.widget.TextView
import hk.zenrotec.gogovanchat.ui.photo.PhotoPreviewDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The chat screen recreated after a rotation keeps what it shows: the toolbar's texts and an open photo preview. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityRecreateTest {
    /**
     * Port 0 picks a free port; every path answers 200 with the two-byte body {}.
     */
    private val api = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply { createContext("/") { ex ->
        ex.sendResponseHeaders(200, 2); ex.responseBody.use { it.write("{}".toByteArray()) } }; start() }

    @After fun stop() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); api.stop(0); System.clearProperty("sendbird.api.url") }

    private fun openChat(): ActivityController<ChatActivity> {
        val host = connectedChatHost(api.address.port).first
        // The view params' title and subtitle are the texts the first test expects after
        // recreation.
        val params = ChatParams("hkd1", "Driver", null, 42, "hkc9", "Order 42", mapOf("user_type" to "driver"), ChatViewParams("Client", "91234567"))
        return Robolectric.buildActivity(ChatActivity::class.java, Intent(host, ChatActivity::class.java).putExtra(ChatActivity.ARGUMENT_CHAT_PARAMS, params)).setup()
    }

    @Test
    fun theTitleAndSubtitleStayAfterARotation() {
        // recreate destroys the activity and builds a new one from its saved state.
        val chat = openChat().recreate().get()
        assertEquals("Client", chat.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("91234567", chat.findViewById<TextView>(R.id.tvSubtitle)!!.text.toString())
    }

    @Test
    fun anOpenPhotoPreviewStaysAfterARotation() {
        val controller = openChat()
        val page = controller.get().supportFragmentManager.findFragmentById(R.id.container)!!
        // The dialog sits in the chat fragment's child manager, so after recreation it is looked
        // up there by the same tag.
        PhotoPreviewDialog("http://127.0.0.1:1/a.jpg").show(page.childFragmentManager, "PhotoPreviewDialog")
        val recreated = controller.recreate().get().supportFragmentManager.findFragmentById(R.id.container)!!
        assertNotNull(recreated.childFragmentManager.findFragmentByTag("PhotoPreviewDialog"))
    }
}
