/*
 * Retry directive that stops reconnecting and logs out with reason.
 */
package connection

import app.session.DisconnectReason
import shared.RetryDirective

internal class StopRetryReason(val reason: DisconnectReason) : RetryDirective()
