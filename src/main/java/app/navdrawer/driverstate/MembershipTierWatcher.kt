package app.navdrawer.driverstate

import app.core3.FeatureFlag3

class MembershipTierWatcher(private val viewModel: DriverStatusViewModel) {
    suspend fun run() {
        // Kind 5 hides the membership tier when the flag is null or off.
        viewModel.featureFlagManager.observeFlag(FeatureFlag3.MEMBERSHIP_TIER).collect(DriverStateCollector(viewModel, 5))
    }
}
