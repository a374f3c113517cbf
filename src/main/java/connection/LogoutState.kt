/*
 * Final step of a logout. On resume it broadcasts a SessionLogoutTask and moves to
 * InitializedState. A further disconnect posts the caller's handler without another transition,
 * because the logout is already under way.
 */
package connection

import log.Log2
import app.session.CsmHandler
import app.session.DisconnectReason
import session.SessionLogoutTask

internal class LogoutState(
    val reason: DisconnectReason
) : ConnectionState {
    override fun onResume(context: CsmHandler) {
        super.onResume(context)
        context.connectionContext.connectionBroadcaster.broadcast(
            SessionLogoutTask(
                context,
                1
            )
        )
        context.transitionTo(InitializedState)
    }

    override fun onStop(context: CsmHandler) {
        super.onStop(context)
        context.closeSocket()
    }

    /**
     * No transition happens here because the state is already logging out.
     */
    override fun disconnect(context: CsmHandler, logoutReason: DisconnectReason, handler: () -> Unit) {
        Log2.debug("[${describe()}] disconnect(reason: $logoutReason, handler: $handler)")
        context.post { handler() }
    }

    /**
     * Equality depends only on reason, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoutState) return false

        return reason == other.reason
    }

    override fun hashCode(): Int {
        return reason.hashCode()
    }

    override fun toString(): String {
        return "LogoutState(reason=$reason)"
    }
}
