/*
 * Decides what confirming the order does. If departure is confirmed and the selected order is a
 * booking, it only emits a dismiss event; in every other case it calls confirmOrder(false).
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.order.ImmediacyType
import hk.zenrotec.gogodriver.data.order.OrderRequest

class BookingCheckEmitter(private val viewModel: OrderViewModel2) {
    suspend operator fun invoke() {
        if (viewModel.isDepartureConfirmed.get()) {
            // The cast throws if selectedOrder is null or is not an OrderRequest.
            val order = viewModel.orderRequestRepository2.selectedOrder as OrderRequest
            if (order.immediacyType == ImmediacyType.BOOKING) {
                viewModel.dismissEvents.emit(Unit)
            } else {
                viewModel.confirmOrder(false)
            }
        } else {
            viewModel.confirmOrder(false)
        }
    }
}
