package app.order.amendment

import featureflag.FeatureFlag

@Suppress("unused")
suspend fun loadCommissionTotalPriceFlag(viewModel: OrderAmendmentViewModel) {
    with(viewModel) {
        // A flag that is absent counts as off, so the total-price commission is not shown.
        enableTotalPriceCommission.set(
            featureFlagManager.getFlag(FeatureFlag.COMMISSION_TOTAL_PRICE)?.isOn() ?: false
        )
    }
}
