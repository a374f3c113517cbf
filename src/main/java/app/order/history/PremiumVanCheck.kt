package app.order.history

import app.core3.FeatureFlag3

class PremiumVanCheck(private val viewModel: OrderHistoryViewModel) {
    suspend fun run() {
        // A missing flag counts as off, so distance stays hidden.
        viewModel.isDistanceVisible.set(
            viewModel.featureFlagManager.getFlag(FeatureFlag3.PREMIUM_VAN)?.isOn() == true
        )
    }
}
