/*
 * Launch block that reads the view model's isDeliveryFilterEnabled and emits 2 on numUpcomingOrder
 * when it is on, or 0 when it is off. The scope argument is unused.
 */
package app.order.history

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body FragmentMyOrderBindingImpl launches (as `EmitSelectionStateCoroutine(viewModel,
 * null)`).
 */
internal class EmitSelectionStateCoroutine(
    private val viewModel: OrderHistoryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selection = if (viewModel.isDeliveryFilterEnabled.get()) 2 else 0
        viewModel.numUpcomingOrder.emit(selection)
    }
}
