package app.landing

import app.order.item.DriverHomeViewModel
import hk.zenrotec.gogodriver.landing.LandingActivity
import kotlinx.coroutines.flow.onSubscription

class OrderPusherCollectorJob(
    private val activity: LandingActivity
) {
    /**
     * Index 0 requires transportEvents to emit only Unit values.
     */
    suspend fun run() {
        val model = activity.tutorialViewModel as DriverHomeViewModel
        // The flow keeps no past event: transport mode entered before this collector subscribed (stateFlag 1) counts as its event.
        model.transportEvents.onSubscription { if (model.stateFlag.get() == 1) emit(Unit) }.collect(LandingEventCollector(activity, index = 0))
    }
}
