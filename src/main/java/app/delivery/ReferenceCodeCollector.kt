package app.delivery

import app.driver.coroutines.StatusAndPickupCodeCollector
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment

class ReferenceCodeCollector(
    private val fragment: DeliveryOrderReferenceCodeFragment,
    private val activity: DeliveryOrderDetailsActivity,
    private val enabled: Boolean
) {
    suspend fun collect() {
        // Suspends while eventFlow is collected, with every event going to a single
        // StatusAndPickupCodeCollector.
        fragment.eventFlow.collect(StatusAndPickupCodeCollector(activity, enabled, 1))
    }
}
