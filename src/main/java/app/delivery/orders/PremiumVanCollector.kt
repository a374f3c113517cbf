/*
 * Collects the PREMIUM_VAN flag flow into a DeliveryOrderListCollector built with 7, suspending
 * until collection ends.
 */
package app.delivery.orders

import featureflag.FeatureFlag

class PremiumVanCollector(private val viewModel: DeliveryOrderListViewModel) {
    suspend fun collectPremiumVans() {
        viewModel.featureFlagManager.observeFlag(FeatureFlag.PREMIUM_VAN).collect(
            DeliveryOrderListCollector(viewModel, 7)
        )
    }
}
