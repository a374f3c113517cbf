package app.delivery

import app.driver.coroutines.DriverStatusCollector3
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment

class ReferenceCodeCollector(
    private val fragment: DeliveryOrderReferenceCodeFragment,
    private val activity: DeliveryOrderDetailsActivity,
    private val enabled: Boolean
) {
    suspend fun collect() {
        // Suspends while eventFlow is collected, with every event going to a single
        // DriverStatusCollector3.
        fragment.eventFlow.collect(DriverStatusCollector3(activity, enabled, 1))
    }
}
