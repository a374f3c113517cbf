package app.order.ui

import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment

class TransportConfirmCollector(private val fragment: TransportOrderConfirmDeliveryFragment) {
    suspend fun collect() {
        // Uses the same collector type as confirmFlow, but variant 2 handles completionEvents (the signature was saved).
        fragment.signatureViewModel.completionEvents.collect(TransportConfirmHandler(fragment, 2))
    }
}
