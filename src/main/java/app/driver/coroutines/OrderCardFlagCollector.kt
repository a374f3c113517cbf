/*
 * Observes ORDER_CARD_2_0_ZH_CN; DriverStateCollector kind 2 stores in isImmediateEnabled whether
 * the flag is on.
 */
package app.driver.coroutines

import featureflag.FeatureFlag

class OrderCardFlagCollector(
    private val viewModel: OrderListViewModel
) {
    suspend fun collect() {
        viewModel.featureFlagManager.observeFlag(FeatureFlag.ORDER_CARD_2_0_ZH_CN)
            .collect(DriverStateCollector(viewModel, 2))
    }
}
