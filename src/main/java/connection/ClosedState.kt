/*
 * Singleton closed state. A disconnect moves to LogoutState and queues the caller's handler, a
 * login success terminates the context, and a connect request starts a new attempt.
 */
package connection

import com.sendbird.android.exception.SendbirdException
import log.Log2
import app.session.CsmHandler
import app.session.DisconnectReason
import user.User

object ClosedState : TimeoutConfig {

    override fun disconnect(
        context: CsmHandler,
        logoutReason: DisconnectReason,
        handler: () -> Unit
    ) {
        Log2.i("[${getStateName()}] disconnect(reason: $logoutReason, handler: $handler)")

        context.setState(LogoutState(logoutReason))
        context.addDisconnectHandler { handler() }
    }

    override fun onLoginSuccess(context: CsmHandler) {
        super.onLoginSuccess(context)

        context.terminate()
    }

    override fun requestConnect(context: CsmHandler, handler: (User?, SendbirdException?) -> Unit) {
        super.requestConnect(context, handler)

        // allowReconnecting = true lets the new attempt emit RECONNECT_STARTED, RECONNECTED or
        // DISCONNECTED once its reconnect flag is set.
        context.setState(ConnectingState(handler, allowReconnecting = true))
    }

    override fun onSocketOpened(context: CsmHandler) {
        super.onSocketOpened(context)
    }

}
