/*
 * A command carrying a disconnect reason; two are equal exactly when their reasons are equal.
 */
package command

import app.session.DisconnectReason

class LogoutCommand(val reason: DisconnectReason) : BaseCommand() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoutCommand) return false

        if (reason != other.reason) return false

        return true
    }

    /**
     * Uses only the reason, matching equals, so equal commands hash alike.
     */
    override fun hashCode(): Int {
        return reason.hashCode()
    }

    override fun toString(): String {
        return "LogoutCommand(reason=$reason)"
    }
}
