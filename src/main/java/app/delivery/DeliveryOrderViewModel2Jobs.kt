package app.delivery

import android.os.SystemClock
import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import hk.zenrotec.gogodriver.data.net.error.ApiMessageException

// The jobs DeliveryOrderViewModel2 launches in its viewModelScope.

/**
 * Follows the selected order: which stage it is in (confirmed, completed, returned), whether a
 * proof-of-delivery photo is required and whether the drop-off changed (completed with a photo),
 * the same status rules as the details view model's OrderStatusCollector.
 */
suspend fun deliverySelectedOrderCollectLambda(viewModel: DeliveryOrderViewModel2) {
    viewModel.orderRepository.selectedOrder.collect { order ->
        val status = order?.status
        viewModel.isOrderConfirmed.set(status != null && status != DeliveryOrderStatus.PENDING)
        viewModel.isOrderCompleted.set(status == DeliveryOrderStatus.COMPLETED)
        viewModel.isOrderReturn.set(status == DeliveryOrderStatus.RETURNED)
        viewModel.photoRequired.value = status != DeliveryOrderStatus.PENDING
        viewModel.dropOffChanged.value = status == DeliveryOrderStatus.COMPLETED && order?.epodPhoto != null
    }
}

/**
 * A realtime status update of the selected order reloads that order, so the screen follows the
 * new status. The cast throws if the pusher is any other connector.
 */
suspend fun deliveryPusherCollectLambda(viewModel: DeliveryOrderViewModel2) {
    (viewModel.pusher as PusherConnector2).deliveryStatusUpdates.collect { update ->
        val order = viewModel.orderRepository.selectedOrder.value
        if (order == null || order.id != update.id) return@collect
        try {
            viewModel.orderRepository.selectOrder(viewModel.orderRepository.getDeliveryOrderV3(order.uuid))
            viewModel.lastRefreshTime = SystemClock.uptimeMillis()
        } catch (e: Exception) {
            viewModel.exceptionHandler.handleException(e)
        }
    }
}

/**
 * fetchOrders' job: the pick-up code the driver typed or scanned marks the selected order arrived
 * at pick-up (the steps of the first commit's ArrivedAtPickUpSubmitter): the server's answer
 * replaces the selected order, the confirmation is tracked with the filters the order was picked
 * under, and the Boolean result goes to orderStatusEvents, which the details screen (kind 15)
 * and the reference-code entry (ReferenceCodeEmitter kind 1) read. An unmatched code is not
 * reported to the exception handler. The loading flag that fetchOrders set is cleared either way.
 */
suspend fun fetchOrdersByCodeLambda(
    viewModel: DeliveryOrderViewModel2,
    code: String,
    filters: PickOrderFilters,
    @Suppress("UNUSED_PARAMETER") isEventCode: Boolean,
) {
    try {
        val order = viewModel.orderRepository.selectedDeliveryOrderArrivedAtPickUp(code)
        viewModel.loading.set(false)
        viewModel.dataAnalyticsConnector.trackOrderConfirmed(
            order,
            true,
            SystemClock.uptimeMillis() - viewModel.startTime,
            false,
            filters,
            bySystemPush = viewModel.fromPushNotification.value
        )
        viewModel.lastRefreshTime = SystemClock.uptimeMillis()
        viewModel.orderStatusEvents.emit(true)
    } catch (e: Exception) {
        viewModel.loading.set(false)
        if (!(e is ApiMessageException && e.errorMessage == "ref_code_unmatched")) {
            viewModel.exceptionHandler.handleException(e)
        }
        viewModel.orderStatusEvents.emit(false)
    }
}
