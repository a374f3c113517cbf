/*
 * Unwraps an ErrorForwarder and dispatches a copy of itself, with the same prefix and numbers, to
 * the callback it wraps via CallbackDispatcher.
 */
package chat.internal

import dispatch.CallbackDispatcher

class TargetedDispatchLambda(
    private val prefix: String,
    private val first: Int,
    private val second: Int,
    private val third: Int
) : Function1<Any, Unit> {

    override fun invoke(callback: Any) {
        val forwarder = callback as ErrorForwarder
        val original = forwarder.original
        CallbackDispatcher.dispatch(TargetedDispatchLambda(prefix, first, second, third), original)
    }
}
