/*
 * Collects the ORDER_CARD_2_0_ZH_CN flag flow, passing each value to a DeliveryOrderListCollector
 * built with 6.
 */
package app.delivery.orders

import featureflag.FeatureFlag

class CardOrderCollector(private val viewModel: DeliveryOrderListViewModel) {
    suspend fun collectCardOrders() {
        viewModel.featureFlagManager.observeFlag(FeatureFlag.ORDER_CARD_2_0_ZH_CN).collect(
            DeliveryOrderListCollector(
                viewModel,
                6
            )
        )
    }
}
