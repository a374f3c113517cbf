package app.contractorder

import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder

/**
 * Emits [order] into the adapter's [ContractOrderAdapter.ordersChannel].
 */
suspend fun OrderEmitCoroutine(
    adapter: ContractOrderAdapter,
    order: ContractOrder,
) {
    val channel = adapter.ordersChannel
    // Does not suspend; with no collector the order is discarded, since nothing is replayed.
    channel.emit(order)
}
