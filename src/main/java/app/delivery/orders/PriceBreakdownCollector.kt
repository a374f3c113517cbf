package app.delivery.orders

import featureflag.FeatureFlag

class PriceBreakdownCollector(val viewModel: DeliveryOrderListViewModel) {
    suspend fun run() {
        // Every flag change is handed to DriverStatusCollector kind 8 while the flow keeps
        // emitting.
        viewModel.featureFlagManager.observeFlag(FeatureFlag.UNIFIED_PRICE_BREAKDOWN)
            .collect(DriverStatusCollector(viewModel, 8))
    }
}
