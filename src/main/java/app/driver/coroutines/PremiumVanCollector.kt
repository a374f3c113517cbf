package app.driver.coroutines

import app.core3.FeatureFlag3

class PremiumVanCollector(
    private val viewModel: OrderListViewModel
) {
    suspend fun collect() {
        // Kind 3 maps this flag onto isBookingEnabled; non-flag values read as false.
        viewModel.featureFlagManager.observe(FeatureFlag3.PREMIUM_VAN)
            .collect(DriverStateCollector(viewModel, 3))
    }
}
