// AbortFlowException is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.driver3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FlowTransform private constructor(
    mode: Int,
    val downstream: FlowCollector<Any?>,
    val action: suspend (Any?) -> Any?,
) : FlowCollector<Any?> {
    val mode: Int = mode

    // Runs the action on each value, then passes the value on
    constructor(downstream: FlowCollector<Any?>, action: suspend (Any?) -> Any?) : this(1, downstream, action)

    // Passes values on while the predicate holds, then aborts the flow
    constructor(action: suspend (Any?) -> Any?, downstream: FlowCollector<Any?>) : this(0, downstream, action)

    /**
     * Mode 0 stops at the first value that fails the predicate, and that value is never passed on.
     */
    override suspend fun emit(value: Any?) {
        if (mode == 0) {
            val predicate = action as suspend (Any?) -> Boolean
            if (predicate(value)) {
                downstream.emit(value)
            } else {
                // The exception names this collector as its owner, so the catching side can tell
                // this abort from other aborts.
                throw AbortFlowException(this)
            }
        } else {
            // The action runs before the value goes on. If the action throws, the value is not
            // passed on.
            action(value)
            downstream.emit(value)
        }
    }
}
