/*
 * isDistanceVisible becomes true only when PREMIUM_VAN exists and is on; a missing flag gives
 * false.
 */
package app.order.history

import featureflag.FeatureFlag

class PremiumVanCheck(private val viewModel: OrderHistoryViewModel) {
    suspend fun run() {
        viewModel.isDistanceVisible.set(
            viewModel.featureFlagManager.getFlag(FeatureFlag.PREMIUM_VAN)?.isOn() == true
        )
    }
}
