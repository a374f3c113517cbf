package hk.zenrotec.gogovanchat

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User
import org.robolectric.Robolectric

/**
 * The chat as the app starts it, for tests: ChatInterface set up on a host screen against a chat server on [port] of the
 * loopback address. The socket of a real connect is not part of these tests (as in ChatViewModelTest): the driver counts
 * as connected through the returned SDK, which a chat screen's view model is handed too.
 */
internal fun connectedChatHost(port: Int): Pair<android.app.Activity, SendbirdInterface> {
    System.setProperty("sendbird.api.url", "http://127.0.0.1:$port/v3/")
    val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    ChatInterface.init(host, okhttp3.OkHttpClient(), "HK", "test-app", "http://127.0.0.1:$port/", "chat/", "lang/")
    val connected = object : SendbirdInterface by SendbirdConnector() {
        override fun connect(uid: String, handler: (User?, SendbirdException?) -> Unit) = handler(User(uid), null)
        override fun updateCurrentUserInfo(nickname: String, profileUrl: String?, handler: (SendbirdException?) -> Unit) = handler(null) }
    ChatInterface.sendbird = connected
    return host to connected
}
