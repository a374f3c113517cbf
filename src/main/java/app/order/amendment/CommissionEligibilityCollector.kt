package app.order.amendment

import app.core3.FeatureFlag3

@Suppress("unused")
suspend fun loadCommissionTotalPriceFlag(viewModel: OrderAmendmentViewModel) {
    with(viewModel) {
        // A flag that is absent counts as off, so isSubmitting becomes false.
        isSubmitting.set(
            featureFlagManager.getFlag(FeatureFlag3.COMMISSION_TOTAL_PRICE)?.isOn() ?: false
        )
    }
}
