package app.landing

import app.order.item.DriverHomeViewModel
import hk.zenrotec.gogodriver.landing.LandingActivity

class OrderStatusCollectorJob(
    private val activity: LandingActivity
) {
    /**
     * Index 1 requires deliveryEvents to emit Unit values. Each emission shows the delivery pick order
     * again.
     */
    suspend fun run() {
        val statusEventFlow = (activity.tutorialViewModel as DriverHomeViewModel).deliveryEvents
        statusEventFlow.collect(
            LandingEventCollector(activity, index = 1)
        )
    }
}
