/*
 * Reads feature flags from the view model's manager and writes each result into an observable
 * field on the same view model. A missing flag counts as off, since only an isOn() of true sets
 * true. isPriceBreakdownHidden and isRefreshing both follow UNIFIED_PRICE_BREAKDOWN.
 */
package app.order.ui

import featureflag.FeatureFlag

class OrderPriceLoader(private val viewModel: PriceViewModel) {
    suspend fun load() {
        viewModel.isOptionVisible.set(viewModel.featureFlagManager.getFlag(FeatureFlag.COMMISSION_TOTAL_PRICE)?.isOn() == true)
        viewModel.isPriceBreakdownHidden.set(viewModel.featureFlagManager.getFlag(FeatureFlag.UNIFIED_PRICE_BREAKDOWN)?.isOn() == true)
        viewModel.isRefreshing.set(viewModel.featureFlagManager.getFlag(FeatureFlag.UNIFIED_PRICE_BREAKDOWN)?.isOn() == true)
        viewModel.isSpeedMapVisible.set(viewModel.featureFlagManager.getFlag(FeatureFlag.PREMIUM_VAN)?.isOn() == true)
        viewModel.isTipsEnabled.set(viewModel.featureFlagManager.getFlag(FeatureFlag.BOOKING_ORDER_DETAIL_REVAMP)?.isOn() == true)
    }
}
