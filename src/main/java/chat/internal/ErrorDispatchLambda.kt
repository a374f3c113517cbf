/*
 * Passes a stored message and exception to a callback whose type is chosen by kind: 0 means
 * ResultCallback, 1 means ResultForwarder, and anything else means ErrorForwarder.
 */
package chat.internal

import chat.channel2.ResultCallback
import com.sendbird.android.exception.SendbirdException
import message.BaseMessage

class ErrorDispatchLambda(
    private val channel: BaseMessage?,
    private val exception: SendbirdException?,
    private val kind: Int
) : Function1<Any, Unit> {

    /**
     * The cast throws ClassCastException if the callback does not match kind.
     */
    override fun invoke(callback: Any) {
        when (kind) {
            0 -> (callback as ResultCallback).onResult(channel, exception)
            1 -> (callback as ResultForwarder).onResult(channel, exception)
            else -> (callback as ErrorForwarder).onResult(channel, exception)
        }
    }
}
