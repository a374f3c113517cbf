/*
 * Completes a delivery order through the repository with the signature and photo paths. On success
 * it updates the view model's flags, emits the completed order for navigation and then records
 * analytics. On failure the exception is emitted for a toast, loading is cleared and the exception
 * handler is called.
 */
package app.delivery

import hk.zenrotec.gogodriver.data.order.delivery.CompleteOrderRequestData
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder

internal class OrderCompletionSubmitter(
    val viewModel: DeliveryOrderViewModel,
    val order: DeliveryOrder,
    val data: CompleteOrderRequestData
) {
    suspend operator fun invoke() {
        val analyticsTracker = viewModel.dataAnalytics
        val loading = viewModel.loading
        try {
            val uuid = order.uuid
            val signaturePath = data.signaturePath
            val photoPath = data.photoPath
            val orderRepository = viewModel.deliveryOrderRepository
            val completedOrder = orderRepository.completeOrder(uuid, signaturePath, photoPath)
            // Loading is cleared on both the success and failure paths, before the suspending
            // emits.
            loading.set(false)
            viewModel.pickupConfirmed.set(false)
            viewModel.dropOffChanged.set(true)
            viewModel.navigationEvents.emit(completedOrder)
            analyticsTracker.trackDeliveryCompleted(completedOrder)
            analyticsTracker.trackOrderResolved(completedOrder, "completed", "", null)
        } catch (exception: Exception) {
            viewModel.toastEvents.emit(exception)
            loading.set(false)
            viewModel.exceptionHandler.handleException(exception)
        }
    }
}
