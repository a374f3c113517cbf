/*
 * isTimeVisible becomes true only when ORDER_CARD_REVAMP_2_0 exists and is on; a missing flag
 * gives false.
 */
package app.order.history

import featureflag.FeatureFlag

class OrderCardRevampCheck(private val viewModel: OrderHistoryViewModel) {
    suspend fun run() {
        viewModel.isTimeVisible.set(
            viewModel.featureFlagManager.getFlag(FeatureFlag.ORDER_CARD_REVAMP_2_0)?.isOn() == true
        )
    }
}
