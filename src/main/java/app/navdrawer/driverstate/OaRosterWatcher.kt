/*
 * Collects the OA_ROSTER flag into collector kind 6. That kind sets isOaRosterVisible from the
 * flag or, when the flag is off, from the driver's roster verification.
 */
package app.navdrawer.driverstate

import featureflag.FeatureFlag

class OaRosterWatcher(private val viewModel: DriverStatusViewModel) {
    suspend fun run() {
        viewModel.featureFlagManager.observeFlag(FeatureFlag.OA_ROSTER).collect(DriverStateCollector(viewModel, 6))
    }
}
