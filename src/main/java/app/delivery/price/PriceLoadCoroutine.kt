/*
 * Loads a delivery order by id and passes it to the view model's populatePrices, sending any
 * exception to the view model's handler; these are the same steps as loadPriceBreakDown.
 */
package app.delivery.price

import android.content.Context

class PriceLoadCoroutine(
        private val viewModel: DeliveryPriceViewModel,
        private val orderId: String,
        private val context: Context
) {
    suspend fun load() {
        try {
            val deliveryOrder = viewModel.deliveryOrderRepository.getDeliveryOrderV3(orderId)
            viewModel.populatePrices(context, deliveryOrder)
        } catch (e: Exception) {
            viewModel.exceptionHandler.handleException(e)
        }
    }
}
