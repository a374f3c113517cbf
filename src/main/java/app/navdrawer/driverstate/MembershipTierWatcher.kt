/*
 * Observes the MEMBERSHIP_TIER flag and stores whether it is on in flagMembershipTier, through
 * collector kind 5.
 */
package app.navdrawer.driverstate

import featureflag.FeatureFlag

class MembershipTierWatcher(private val viewModel: DriverStatusViewModel) {
    suspend fun run() {
        viewModel.featureFlagManager.observeFlag(FeatureFlag.MEMBERSHIP_TIER).collect(DriverStateCollector(viewModel, 5))
    }
}
