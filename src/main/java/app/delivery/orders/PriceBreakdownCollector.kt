package app.delivery.orders

import featureflag.FeatureFlag

class PriceBreakdownCollector(val viewModel: DeliveryOrderListViewModel) {
    suspend fun run() {
        // Every flag change is handed to DeliveryOrderListCollector kind 8 while the flow keeps
        // emitting.
        viewModel.featureFlagManager.observeFlag(FeatureFlag.UNIFIED_PRICE_BREAKDOWN)
            .collect(DeliveryOrderListCollector(viewModel, 8))
    }
}
