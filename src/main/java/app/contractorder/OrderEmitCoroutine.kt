package app.contractorder

import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Emits [order] into the adapter's [ContractOrderAdapter.ordersChannel], as the body of a coroutine
 * that a tap on a contracted-order row launches in the view model's scope
 * (`OrderEmitCoroutine(adapter, order, null)`, ViewClickHandler kind 0).
 */
class OrderEmitCoroutine(
    private val adapter: ContractOrderAdapter,
    private val order: ContractOrder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [emit] as the coroutine's body: returns its result, or the suspend marker while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::emit as (Continuation<Unit>) -> Any?).invoke(continuation)

    suspend fun emit() {
        val channel = adapter.ordersChannel
        // Does not suspend; with no collector the order is discarded, since nothing is replayed.
        channel.emit(order)
    }
}
