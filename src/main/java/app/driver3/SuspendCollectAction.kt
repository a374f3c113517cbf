/*
 * Turns each SharingCommand into an action on a MutableSharedFlow: upstream values are collected
 * straight into it, or its replay state is reset.
 */
package app.driver3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand

class SuspendCollectAction(
    val flow: Flow<Any?>,
    val handler: MutableSharedFlow<Any?>,
    val argument: Any?,
) : suspend (SharingCommand) -> Unit {

    override suspend fun invoke(command: SharingCommand) {
        // 0 starts collecting upstream, 1 does nothing, 2 resets the shared state
        when (command.ordinal) {
            0 -> flow.collect(handler)
            1 -> {
            }
            2 -> {
                // NONE marks that there is no initial value, so the replay cache is emptied;
                // otherwise the argument is emitted again as the value new collectors see first.
                if (argument === SharedFlowFactory.NONE) {
                    handler.resetReplayCache()
                } else {
                    handler.tryEmit(argument)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
