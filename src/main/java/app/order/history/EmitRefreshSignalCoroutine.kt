/*
 * Sends a Unit signal on errorEvents. The fragment's type 1 collector reacts by opening the
 * account screen through the landing activity's deep link handler.
 */
package app.order.history

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun emitRefreshSignalCoroutine(viewModel: OrderHistoryViewModel) {
    viewModel.errorEvents.emit(Unit)
}

/** emitRefreshSignalCoroutine as a launch block (the order history's account tap). */
class EmitRefreshSignalCoroutine(
    private val viewModel: OrderHistoryViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitRefreshSignalCoroutine(viewModel)
}
