/*
 * Unwraps a ResultForwarder and dispatches a copy of itself to the wrapped original callback.
 */
package chat.internal

import dispatch.CallbackDispatcher

class NestedDispatchLambda(
    private val first: Int,
    private val second: Int,
    private val third: Int
) : Function1<Any, Unit> {

    override fun invoke(callback: Any) {
        // Any other callback type fails this cast.
        val forwarder = callback as ResultForwarder
        val original = forwarder.original
        CallbackDispatcher.dispatch(NestedDispatchLambda(first, second, third), original)
    }
}
