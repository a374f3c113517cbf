package app.order.history

import app.core3.FeatureFlag3

class OrderCardRevampCheck(private val viewModel: OrderHistoryViewModel) {
    suspend fun run() {
        // A missing flag counts as off, so time stays hidden.
        viewModel.isTimeVisible.set(
            viewModel.featureFlagManager.getFlag(FeatureFlag3.ORDER_CARD_REVAMP_2_0)?.isOn() == true
        )
    }
}
