/*
 * Observes PREMIUM_VAN; DriverStateCollector kind 3 stores in isBookingEnabled whether the flag is
 * on.
 */
package app.driver.coroutines

import featureflag.FeatureFlag

class PremiumVanCollector(
    private val viewModel: OrderListViewModel
) {
    suspend fun collect() {
        viewModel.featureFlagManager.observeFlag(FeatureFlag.PREMIUM_VAN)
            .collect(DriverStateCollector(viewModel, 3))
    }
}
