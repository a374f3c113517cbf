/*
 * Sets hasPriceBreakdown from the ORDER_SHOW_COMPLETION_TIME flag, and treats a missing flag as
 * off.
 */
package app.order.ui

import featureflag.FeatureFlag

private suspend fun showCompletionTimeCoroutine(viewModel: PriceViewModel) {
    viewModel.hasPriceBreakdown.set(viewModel.featureFlagManager.getFlag(FeatureFlag.ORDER_SHOW_COMPLETION_TIME)?.isOn() ?: false)
}
