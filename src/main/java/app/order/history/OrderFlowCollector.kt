/*
 * Forwards each value of the item's eventChannel to OrderUpdateCollector with index 0, which emits
 * it on selectEvents.
 */
package app.order.history

import app.order.item.OrderRequestItemViewModel as OrderItemViewModel

class OrderFlowCollector(
    private val baseViewModel: OrderItemViewModel,
    private val orderViewModel: OrderHistoryViewModel,
) {
     suspend fun collect() {
        with(baseViewModel) {
            eventChannel.collect(OrderUpdateCollector(orderViewModel, 0))
        }
    }
}
