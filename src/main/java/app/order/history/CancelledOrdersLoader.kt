/*
 * Loads one page of 20 cancelled orders through the view model's repository, turns each into an
 * item with createDeliveryOrderItem, appends them to the shared orderItems list and emits that
 * list on refreshEvents. Every outcome clears orderLoading, and hasNoOrder marks the empty state.
 */
package app.order.history

import java.util.concurrent.CancellationException

class CancelledOrdersLoader(private val viewModel: OrderHistoryViewModel, private val page: Int) {
    suspend fun run() {
        viewModel.run {
            val isCashFlowExpansionCard = hasNoOrder
            // CancellationException must be caught before the generic handler because it is itself
            // an Exception; otherwise a cancelled load would show the empty state and be reported
            // as an error.
            try {
                val response = deliveryOrderRepository.getCancelledOrders(page, 20)
                orderLoading.set(false)
                // Only an empty first page returns early; an empty later page adds nothing and
                // re-emits the existing items.
                if (response.orders.isEmpty() && pagingHelper.currentPage == 1) {
                    isCashFlowExpansionCard.set(true)
                    return
                }
                response.orders.mapIndexed { index, order ->
                    createDeliveryOrderItem(
                        order,
                        index, response
                    )
                }.let { list ->
                    if (orderItems?.any { list.contains(it) } != true) {
                        // The batch is appended only when none of its items is already in
                        // orderItems, so a page delivered twice is not duplicated.
                        orderItems.addAll(list)
                    }
                }
                refreshEvents.emit(orderItems)
                isCashFlowExpansionCard.set(orderItems.isEmpty())
            }
            catch (e: CancellationException) {
                // a cancelled load ends quietly
                orderLoading.set(false)
            }
            catch (e: Exception) {
                orderLoading.set(false)
                isCashFlowExpansionCard.set(true)
                exceptionHandler.handleException(e)
            }
        }
    }
}
