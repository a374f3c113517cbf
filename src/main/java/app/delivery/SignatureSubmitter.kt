/*
 * Submits the signature bitmap through the repository. On success it clears loading and pickup
 * confirmation, flags the drop-off change, emits true on errorEvents, and records revenue and a
 * completed resolution. On failure it clears loading, emits false and reports the exception.
 */
package app.delivery

import android.graphics.Bitmap

internal suspend fun SignatureSubmitter(
    viewModel: DeliveryOrderViewModel,
    signature: Bitmap
) {
    try {
        val order = viewModel.deliveryOrderRepository.selectedDeliveryOrderSubmitSignature(signature)
        viewModel.loading.set(false)
        viewModel.pickupConfirmed.set(false)
        viewModel.dropOffChanged.set(true)
        viewModel.errorEvents.emit(true)
        viewModel.dataAnalytics.trackRevenue(order)
        viewModel.dataAnalytics.trackOrderResolved(order, "completed", "", null)
    } catch (e: Exception) {
        viewModel.loading.set(false)
        viewModel.errorEvents.emit(false)
        viewModel.exceptionHandler.handleException(e)
    }
}
