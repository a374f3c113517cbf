package app.landing

import app.order.item.DriverHomeViewModel
import hk.zenrotec.gogodriver.landing.LandingActivity

class OrderPusherCollectorJob(
    private val activity: LandingActivity
) {
    /**
     * Index 0 requires transportEvents to emit only Unit values.
     */
    suspend fun run() {
        (activity.tutorialViewModel as DriverHomeViewModel).transportEvents.collect(LandingEventCollector(activity, index = 0))
    }
}
