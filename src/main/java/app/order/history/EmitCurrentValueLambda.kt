package app.order.history

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body FragmentMyOrderBindingImpl launches (as `EmitCurrentValueLambda(viewModel,
 * null)`): hands the current record filter to MyOrderFragment, which opens the filter screen.
 */
class EmitCurrentValueLambda(
    private val viewModel: OrderHistoryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null filter value returns without emitting.
        val range = viewModel.recordFilter.get() ?: return
        viewModel.scrollToTopEvents.emit(range)
    }
}
