package app.order.ui

import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment

class ConfirmDeliveryCollector(private val fragment: TransportOrderConfirmDeliveryFragment) {
    suspend fun collect() {
        // Suspends while collecting confirmFlow; collector variant 1 handles every value.
        fragment.signatureViewModel.confirmFlow.collect(TransportConfirmHandler(fragment, 1))
    }
}
