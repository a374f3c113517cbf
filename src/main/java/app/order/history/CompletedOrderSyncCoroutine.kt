/*
 * Refreshes a completed row's order through the repository, selects the refreshed copy, then emits
 * the row's own order3, not the refreshed one, on itemClicked. Any exception goes to the row's
 * exceptionHandler.
 */
package app.order.history

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class CompletedOrderSyncCoroutine(
    private val viewModel: CompletedDeliveryOrderItemViewModel
) : suspend (CoroutineScope) -> Unit {
    /** Built as a launch block: (arguments, completion). */
    constructor(viewModel: CompletedDeliveryOrderItemViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        execute()
    }

    suspend fun execute() {
        try {
            val updated = viewModel.deliveryOrderRepository.getDeliveryOrderV3(viewModel.order3.uuid)
            viewModel.deliveryOrderRepository.selectOrder(updated)
            viewModel.itemClicked.emit(viewModel.order3)
        } catch (ex: Exception) {
            viewModel.exceptionHandler.handleException(ex)
        } finally {
            // In finally so clickHandled is cleared after success, failure or cancellation alike.
            viewModel.clickHandled = false
        }
    }
}
