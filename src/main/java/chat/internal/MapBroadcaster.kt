/*
 * Runs a block for every registered listener, either directly or, when dispatch is set, through
 * CallbackDispatcher.
 */
package chat.internal

import broadcast.Broadcaster
import dispatch.CallbackDispatcher
import lambdas.BlockDispatchLambda

class MapBroadcaster(val dispatch: Boolean) : Broadcaster<Any?>(3) {

    override fun broadcast(block: (Any?) -> Unit) {
        // Copying under the lock lets the loop run unlocked while listeners change.
        val listeners = synchronized(map) {
            map.values.toList()
        }
        for (holder in listeners) {
            if (dispatch) {
                val listener = holder.listener
                CallbackDispatcher.dispatch(BlockDispatchLambda(block, 5), listener)
            } else {
                block.invoke(holder.listener)
            }
        }
    }
}
