/*
 * Suspends while collecting the order card revamp flag into DriverStateCollector(viewModel, 5).
 */
package app.driver.coroutines

import featureflag.FeatureFlag

internal suspend fun collectOrderCardRevamp(viewModel: OrderListViewModel) {
  viewModel.featureFlagManager.observeFlag(FeatureFlag.ORDER_CARD_REVAMP_2_0)
    .collect(DriverStateCollector(viewModel, 5))
}
