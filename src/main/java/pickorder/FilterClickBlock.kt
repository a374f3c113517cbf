package pickorder

import app.driver.coroutines.OrderListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The pick-order toolbar's filter icon click (ToolbarVanPickOrderBindingImpl launches it in the
 * view model's scope): signals the order list's rosterFlow, which the pick-order screen turns into
 * the open_order_filter event and its filter options, the orders' requirements (VanPickResultHandler
 * kind 14); the route-filter icon beside it opens the route filter.
 */
class FilterClickBlock(
    private val viewModel: OrderListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [body] as the coroutine's body: returns its result, or the suspend marker while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::body as (Continuation<Unit>) -> Any?).invoke(continuation)

    suspend fun body() {
        viewModel.rosterFlow.emit(Unit)
    }
}
