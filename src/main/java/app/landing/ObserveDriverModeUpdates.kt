package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity

suspend fun LandingActivity.observeDriverModeUpdates() {
    // Every driver-mode event refetches driver status; collect suspends until cancelled.
    pusher.driverModeUpdates.collect {
        getDriverStatus()
    }
}
