/*
 * Routes values from one flow into the order history view model; the index fixed at construction
 * chooses how each value is read. Indexes 0 and 1 pass strings to selectEvents, 2 reconciles one
 * delivery order in the active list, 3 applies a delivery filter, and 4 and above drop items whose
 * status changed. Each branch casts the value, so a value of another type throws
 * ClassCastException. Changes to orderItems are followed by an emit on refreshEvents.
 */
package app.order.history

import hk.zenrotec.gogodriver.R
import app.delivery.DeliveryFilterOption
import io.reactivex.rxkotlin.addTo
import app.order.item.OrderItemViewModel2
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import kotlinx.coroutines.flow.FlowCollector

class OrderUpdateCollector(
    val viewModel: OrderHistoryViewModel,
    val index: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> viewModel.selectEvents.emit(value as String)
            1 -> viewModel.selectEvents.emit(value as String)
            // Acts only when the delivery filter is on, the ACTIVE status is shown, and an item
            // with the same uuid already holds a DeliveryOrder. A missing item yields null, which
            // fails the is check.
            2 -> {
                val deliveryOrder = value as DeliveryOrder
                with(viewModel) {
                    if (isDeliveryFilterEnabled.get() &&
                        viewModel.currentStatus == OrderStatus.ACTIVE
                    ) {
                        orderItems.find {
                            it.orderRequest.uuid == deliveryOrder.uuid
                        }?.orderRequest.let { order ->
                            if (order is DeliveryOrder) {
                                // filter builds a separate list first, so removing from orderItems
                                // does not touch the list being looped over; every item with that
                                // uuid is removed.
                                viewModel.orderItems.filter {
                                    it.orderRequest.uuid == deliveryOrder.uuid
                                }.forEach {
                                    viewModel.orderItems.remove(it)
                                }
                                // Only a RETURNED order is added back, as an in-progress item;
                                // other statuses stay removed. The sizes are read before the add,
                                // so with 5 items left it receives 4 and 5.
                                if (deliveryOrder.status == DeliveryOrderStatus.RETURNED) {
                                    val inProgressDeliveryOrderItemViewModel = InProgressDeliveryOrderItemViewModel(
                                        deliveryOrder,
                                        3,
                                        viewModel.statusEvents,
                                        viewModel.deliveryOrderRepository,
                                        viewModel.orderItems.size - 1,
                                        viewModel.orderItems.size,
                                        viewModel.isPriceVisible.get(),
                                        viewModel.isDistanceVisible.get(),
                                        viewModel.isTimeVisible.get()
                                    )

                                    // Linking the new item to the view model's disposables
                                    // disposes it along with them.
                                    inProgressDeliveryOrderItemViewModel.addTo(viewModel.disposables)
                                    viewModel.orderItems.add(inProgressDeliveryOrderItemViewModel)
                                }
                                // Sorting runs after the add, so the new item is in place before
                                // the list is emitted.
                                viewModel.sortAndPositionItems()
                                viewModel.refreshEvents.emit(viewModel.orderItems)
                            }
                        }
                    }
                }
            }
            3 -> {
                val filterOption = value as DeliveryFilterOption
                with(viewModel) {
                    // The default icon shows only when the option equals
                    // DeliveryFilterOption(true, true); any other combination shows the changed
                    // icon.
                    selectedCount.set(if (filterOption == DeliveryFilterOption(true, true)) R.drawable.ic_filter_preference_default else R.drawable.ic_filter_preference_changed)
                    // orderItems is emptied before getItems() is called and its result is emitted.
                    viewModel.orderItems.clear()
                    viewModel.refreshEvents.emit(viewModel.getItems())
                }
            }
            4 -> {
                val deliveryOrder = value as DeliveryOrder?
                if (deliveryOrder?.isStatusPending() == true) {
                    val item: OrderItemViewModel2? = viewModel.orderItems.find {
                        it.orderRequest.id == deliveryOrder.id
                    }
                    val order = item?.orderRequest
                    // If no item matches, order is null and the outcome rests on
                    // isStatusEqual(null). When the statuses differ, the matching item, if any, is
                    // removed and the list is emitted again.
                    if (!deliveryOrder.isStatusEqual(order)) {
                        if (item != null) {
                            viewModel.orderItems.remove(item)
                        }
                        viewModel.refreshEvents.emit(viewModel.orderItems)
                    }
                }
            }

            else -> {
                // Works like index 4 but for any OrderRequest, matched by id with no pending
                // check.
                val orderRequest = value as OrderRequest
                val item: OrderItemViewModel2? = viewModel.orderItems.find {
                    it.orderRequest.id == orderRequest.id
                }
                val order = item?.orderRequest
                if (!orderRequest.isStatusEqual(order)) {
                    if (item != null) {
                        viewModel.orderItems.remove(item)
                    }
                    viewModel.refreshEvents.emit(viewModel.orderItems)
                }
            }
        }
    }
}
