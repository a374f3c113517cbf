package app.delivery.orders

import app.core3.FeatureFlag3

class CardOrderCollector(private val viewModel: DeliveryOrderListViewModel) {
    /**
     * Suspends while collecting every value of the ORDER_CARD_2_0_ZH_CN flag.
     */
    suspend fun collectCardOrders() {
        viewModel.featureFlagManager.flag(FeatureFlag3.ORDER_CARD_2_0_ZH_CN).collect(
            DriverStatusCollector2(
                viewModel,
                6
            )
        )
    }
}
