/*
 * Observes the DRIVER_SUBSCRIPTION feature flag and sets flagDriverSubscription through collector
 * kind 4, which treats a null flag as off.
 */
package app.navdrawer.driverstate

import featureflag.FeatureFlag

class DriverSubscriptionWatcher(private val viewModel: DriverStatusViewModel) {
    suspend fun run() {
        viewModel.featureFlagManager.observeFlag(FeatureFlag.DRIVER_SUBSCRIPTION).collect(DriverStateCollector(viewModel, 4))
    }
}
