/*
 * Loads one page of orders for the history view model and merges it into that view model's item
 * list. It applies a filter only when the view is expanded and queries the repository. It turns
 * each order into an item view model chosen by the current status, replaces items that have the
 * same displayed id, re-sorts the list and emits it on refreshEvents. The loading flag is cleared
 * on success and on ordinary failure, but cancellation leaves it unchanged.
 */
package app.order.history

import app.order.item.OrderRequestItemViewModel as OrderItemViewModel
import hk.zenrotec.gogodriver.data.order.OrderStatus
import java.util.concurrent.CancellationException

class OrderListLoader(
    private val viewModel: OrderHistoryViewModel,
    private val page: Int
) {
    suspend fun load() {
        val observableEmpty = viewModel.hasNoOrder
        try {
            // When the view is collapsed, recordFilter is ignored and the repository receives
            // null.
            val filter = if (viewModel.isExpanded.get()) {
                viewModel.recordFilter.get()
            } else {
                null
            }
            // Only the expanded completed view goes through the counted query, and only that path
            // updates recordFilterOrderCount.
            val completeOrders = if (
                viewModel.isExpanded.get()
                && viewModel.currentStatus == OrderStatus.COMPLETED
            ) {
                val (orders, count) = viewModel.orderRequestRepository.getCompletedOrders(filter, page)
                viewModel.recordFilterOrderCount.set(count)
                orders
            } else {
                viewModel.orderRequestRepository.getOrders(viewModel.currentStatus, filter, page)
            }

            // The empty state depends on pagingHelper's current page, not on the page argument. An
            // empty later page falls through, adds nothing and re-emits the current list.
            if (completeOrders.isEmpty() && viewModel.pagingHelper.currentPage == 1) {
                observableEmpty.set(true)
            } else {
                // Each factory receives the order's index and the whole page as well as the order.
                val orderItems: List<OrderItemViewModel> = completeOrders
                    .mapIndexed { index, completeOrder ->
                        when (viewModel.currentStatus) {
                            OrderStatus.COMPLETED -> viewModel.createCompletedOrderItem(
                                completeOrder,
                                index,
                                completeOrders
                            )
                            OrderStatus.CANCELLED -> viewModel.createCancelledOrderItem(
                                completeOrder,
                                index,
                                completeOrders
                            )
                            OrderStatus.ACTIVE -> viewModel.createInProgressOrderItem(
                                completeOrder,
                                index,
                                completeOrders
                            )
                            else -> viewModel.createUnknownOrderItem(
                                completeOrder,
                                index,
                                completeOrders
                            )
                        }
                    }
                val incomingOrderTitles = orderItems.map {
                    it.displayedId.get()
                }.toTypedArray()
                // The displayed order id acts as the identity key. Items already listed with a
                // matching id are dropped before the new ones are added, so reloading a page
                // replaces entries instead of duplicating them.
                viewModel.orderItems.removeAll { incomingOrderTitles.contains(it.displayedId.get()) }
                viewModel.orderItems.addAll(orderItems)
                // Active orders are sorted oldest pickup first and every other status newest
                // first, and the size check skips sorting a list with fewer than two items.
                if (viewModel.currentStatus == OrderStatus.ACTIVE) {
                    if (viewModel.orderItems.size > 1) {
                        viewModel.orderItems.sortWith(OrderComparator2(OrderComparator2.COMPARE_ASC))
                    }
                } else {
                    if (viewModel.orderItems.size > 1) {
                        viewModel.orderItems.sortWith(OrderComparator2(OrderComparator2.COMPARE_DES))
                    }
                }

                // Emits the view model's own list, including items kept from earlier pages.
                viewModel.refreshEvents.emit(viewModel.orderItems)
                observableEmpty.set(false)
            }
            // Cancellation skips this line, so orderLoading keeps its current value.
            viewModel.orderLoading.set(false)
        } catch (e: CancellationException) {
            // Ignore coroutine cancellation.
        } catch (e: Exception) {
            // Shows the empty state even if items from earlier pages are still listed, then passes
            // the error to exceptionHandler.
            observableEmpty.set(true)
            viewModel.orderLoading.set(false)
            viewModel.exceptionHandler.handleException(e)
        }
    }
}
