package app.order.ui

import app.core3.FeatureFlag3

private suspend fun showCompletionTimeCoroutine(viewModel: PriceViewModel) {
    // A missing flag counts as off, so hasPriceBreakdown becomes false.
    viewModel.hasPriceBreakdown.b(viewModel.featureFlagManager.getFlag(FeatureFlag3.ORDER_SHOW_COMPLETION_TIME)?.isOn() ?: false)
}
