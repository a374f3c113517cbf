/*
 * Copies the ORDER_CARD_2_0_ZH_CN flag into isPriceVisible; a missing flag counts as off, giving
 * false.
 */
package app.order.history

import featureflag.FeatureFlag

internal class OrderCardFlagCoroutine(
    private val viewModel: OrderHistoryViewModel
) {
    private val flagObservable = viewModel.isPriceVisible

    suspend fun execute() {
        val flag = viewModel.featureFlagManager.getFlag(FeatureFlag.ORDER_CARD_2_0_ZH_CN)
        flagObservable.set(flag?.isOn() == true)
    }
}
