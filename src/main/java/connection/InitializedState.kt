/*
 * Singleton starting state. A connect request opens a first-time ConnectingState, and disconnect
 * only queues the handler without changing state.
 */
package connection

import com.sendbird.android.exception.SendbirdException
import log.Log2
import app.session.CsmHandler
import app.session.DisconnectReason
import user.User

object InitializedState : TimeoutConfig {

    override fun disconnect(
        context: CsmHandler,
        logoutReason: DisconnectReason,
        handler: () -> Unit
    ) {
        Log2.i("[${getStateName()}] disconnect(handler: $handler)")

        context.addDisconnectHandler { handler() }
    }

    override fun requestConnect(context: CsmHandler, handler: (User?, SendbirdException?) -> Unit) {
        super.requestConnect(context, handler)

        // allowReconnecting = false keeps this first attempt from emitting RECONNECT_STARTED,
        // RECONNECTED or DISCONNECTED.
        context.setState(ConnectingState(handler, allowReconnecting = false))
    }

    override fun toString(): String {
        return "InitializedState"
    }

}
