/*
 * Loads one delivery order by id. If it is still pending, the order is selected and a picked
 * message is emitted; otherwise the list is asked to update.
 */
package app.delivery.orders

import analytics.AnalyticsTracker
import app.binding.OrderPickedMessage
import hk.zenrotec.gogodriver.data.net.error.ApiMessageException
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus

internal suspend fun fetchAndSelectOrder(
    viewModel: DeliveryOrderListViewModel,
    orderId: String
) {
    // Analytics tracking runs only after a successful fetch, in both branches, and an exception
    // there also lands in the catch.
    try {
        val order = viewModel.deliveryOrderRepository.getDeliveryOrderV3(orderId)
        if (order.status !== DeliveryOrderStatus.PENDING) {
            viewModel.updateEvents.emit(Unit)
        } else {
            viewModel.deliveryOrderRepository.selectOrder(order)
            viewModel.pagerEvents.emit(
                OrderPickedMessage(true, "", order, 0, 0, false, null)
            )
        }
        (viewModel.dataAnalyticsConnector as AnalyticsTracker).trackInstantPushTapped(order, viewModel.filters)
    } catch (e: Exception) {
        // Non-API exceptions give a null message and go to reportUnlessExpired. order_not_found
        // refreshes the list, while order_gone and not_booking_order are ignored.
        val apiError = (e as? ApiMessageException)?.errorMessage
        when (apiError) {
            "order_gone" -> {}
            "order_not_found" -> {
                viewModel.updateEvents.emit(Unit)
            }
            "not_booking_order" -> {}
            else -> viewModel.reportUnlessExpired(e)
        }
    }
}
