/*
 * Suspends while collecting the premium-orders-on-top flag into DriverStateCollector(viewModel,
 * 7).
 */
package app.driver.coroutines

import featureflag.FeatureFlag

internal suspend fun collectPremiumOrdersOnTop(viewModel: OrderListViewModel) {
  viewModel.featureFlagManager.observeFlag(FeatureFlag.PREMIUM_VAN_ORDERS_ON_THE_TOP)
    .collect(DriverStateCollector(viewModel, 7))
}
