package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity

suspend fun LandingActivity.observeOrderAssignedUpdates() {
    // Every order-assigned event refetches driver status; suspends until cancelled.
    pusher.orderAssignedUpdates.collect {
        getDriverStatus()
    }
}
