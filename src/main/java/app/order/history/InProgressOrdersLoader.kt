/*
 * Fetches all of the driver's in-progress orders in one unpaged call and expands each order into
 * zero, one or two InProgressDeliveryOrderItemViewModel cards according to its status. Each card
 * is registered in disposables and is given statusEvents, the repository, its order position and
 * the current visibility flags. The new cards are appended to orderItems, sorted with
 * sortAndPositionItems, emitted on refreshEvents, and hasNoOrder is set from whether the list is
 * empty.
 */
package app.order.history

import app.order.item.OrderItemViewModel2
import io.reactivex.rxkotlin.addTo
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus

class InProgressOrdersLoader(
    private val viewModel: OrderHistoryViewModel,
    private val driver: Driver
) {
    suspend fun run() {
        viewModel.run {
            // The visibility flags are read with get() as each card is built, so changing a flag
            // later does not affect cards that already exist.
            val isTime = isTimeVisible
            val isDistance = isDistanceVisible
            val isPrice = isPriceVisible
            val isPlusCard = statusEvents
            val isCashFlowExpansionCard = hasNoOrder
            try {
                val response = deliveryOrderRepository.getInProgressOrders(driver.id)
                orderLoading.set(false)
                // The empty state is set and the method returns only on pagingHelper's first page;
                // otherwise the unchanged list is re-emitted.
                if (response.orders.isEmpty() && pagingHelper.currentPage == 1) {
                    isCashFlowExpansionCard.set(true)
                    return
                }
                response.orders.size.let { listSize ->
                    val n = deliveryOrderRepository
                    // Each order maps to its own list of cards and flatten joins them in order;
                    // index and listSize count orders, not cards.
                    response.orders.mapIndexed { index, order ->
                        val items = mutableListOf<OrderItemViewModel2>()
                        // A RETURNED order yields exactly one card of kind 3.
                        if (order.status == DeliveryOrderStatus.RETURNED) {
                            val inProgressDeliveryOrderItemViewModel =
                                InProgressDeliveryOrderItemViewModel(
                                    order, 3,
                                    isPlusCard,
                                    n, index, listSize,
                                    isPrice.get(),
                                    isDistance.get(),
                                    isTime.get()
                                )
                            // Adding the card to disposables lets it be disposed together with the
                            // view model's other subscriptions.
                            inProgressDeliveryOrderItemViewModel.addTo(disposables)
                            items.add(inProgressDeliveryOrderItemViewModel)
                        } else {
                            // An ACCEPTED order gets a kind 1 card here and a kind 2 card below,
                            // so [ACCEPTED, PENDING] gives two cards, both with index 0 and
                            // listSize 2.
                            if (order.status == DeliveryOrderStatus.ACCEPTED) {
                                val acceptedItem = InProgressDeliveryOrderItemViewModel(
                                    order, 1,
                                    isPlusCard,
                                    n, index, listSize,
                                    isPrice.get(),
                                    isDistance.get(),
                                    isTime.get()
                                )
                                acceptedItem.addTo(disposables)
                                items.add(acceptedItem)
                            }
                            // Any status other than PENDING or CANCELLED gets a kind 2 card, so
                            // PENDING and CANCELLED orders produce no cards at all.
                            if (DeliveryOrderStatus.PENDING != order.status && DeliveryOrderStatus.CANCELLED != order.status) {
                                val activeItem = InProgressDeliveryOrderItemViewModel(
                                    order, 2,
                                    isPlusCard,
                                    n, index, listSize,
                                    isPrice.get(),
                                    isDistance.get(),
                                    isTime.get()
                                )
                                activeItem.addTo(disposables)
                                items.add(activeItem)
                            }
                        }
                        items
                    }
                }.flatten()
                    .let { list ->
                        if (orderItems?.any { list.contains(it) } != true) {
                            // The batch is skipped if any of its cards is already present, which
                            // prevents duplicates when the same response is loaded twice.
                            orderItems.addAll(list)
                        }
                    }
                // Sorting happens before the emit so that observers receive the ordered list.
                sortAndPositionItems()
                refreshEvents
                    .emit(orderItems)
                isCashFlowExpansionCard.set(orderItems.isEmpty())
            } catch (e: Exception) {
                orderLoading.set(false)
                isCashFlowExpansionCard.set(true)
                exceptionHandler.handleException(e)
            }
        }
    }
}
