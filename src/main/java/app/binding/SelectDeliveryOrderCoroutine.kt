package app.binding

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The tap on a delivery order row, as the body of a coroutine launched in the row's scope
 * (`SelectDeliveryOrderCoroutine(viewModel, null)`): makes the order the repository's selected
 * one, then reports it picked, with its place in the list, on the list's events.
 */
class SelectDeliveryOrderCoroutine(
    private val viewModel: PickDeliveryOrderItemViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [select] as the coroutine's body: returns its result, or the suspend marker while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::select as (Continuation<Unit>) -> Any?).invoke(continuation)

    suspend fun select() {
        val order = viewModel.order
        viewModel.deliveryOrderRepository.selectOrder(order)
        viewModel.errorEvents.emit(
            OrderPickedMessage(true, "", order, viewModel.position, viewModel.itemCount, false, null)
        )
    }
}
