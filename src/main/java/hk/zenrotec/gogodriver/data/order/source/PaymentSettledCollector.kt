package hk.zenrotec.gogodriver.data.order.source

import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.PaymentStatus
import hk.zenrotec.gogodriver.landing.order.pusher.PaymentSettledUpdate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Marks the selected order as settled when an FPS payment update for it arrives,
 * then publishes and stores the updated order.
 */
class PaymentSettledCollector(private val repository: OrderRequestRepository2) : FlowCollector<PaymentSettledUpdate> {

	override suspend fun emit(update: PaymentSettledUpdate) {
		val order = repository.selectedOrder
		// Updates for any other order, or arriving while the selection is not a CompleteOrder, are
		// dropped.
		if (order is CompleteOrder && order.uuid == update.orderRequestUUID) {
			if (update.paymentMethod == ClientPaymentMethod.HKFPS) {
				// The status is set on the held order object itself, with no server call.
				order.paymentStatus = PaymentStatus.SETTLED
				repository.selectedOrderFlowSource.emit(order)
				repository.saveToDatabase(listOf(order))
			}
		}
	}
}
