package app.order.ui

import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment

class ConfirmDeliveryCollector(private val fragment: TransportOrderConfirmDeliveryFragment) {
    suspend fun collect() {
        // Suspends while collecting errorEvents2 (the signature frame's click); collector variant 1 opens the signature screen.
        fragment.signatureViewModel.errorEvents2.collect(TransportConfirmHandler(fragment, 1))
    }
}
