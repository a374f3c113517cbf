package app.navdrawer.driverstate

import app.core3.FeatureFlag3

class DriverSubscriptionWatcher(private val viewModel: DriverStatusViewModel) {
    suspend fun run() {
        // Kind 4 hides the subscription entry when the flag is null or off.
        viewModel.featureFlagManager.observeFlag(FeatureFlag3.DRIVER_SUBSCRIPTION).collect(DriverStateCollector(viewModel, 4))
    }
}
