package app.delivery.orders

import featureflag.FeatureFlag

class PriceBreakdownCollector(val viewModel: DeliveryOrderListViewModel) {
    suspend fun run() {
        // Every flag change is handed to DriverStatusCollector2 kind 8 while the flow keeps
        // emitting.
        viewModel.featureFlagManager.observeFlag(FeatureFlag.UNIFIED_PRICE_BREAKDOWN)
            .collect(DriverStatusCollector2(viewModel, 8))
    }
}
