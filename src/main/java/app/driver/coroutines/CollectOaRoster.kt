/*
 * Suspends while collecting the OA roster flag into DriverStateCollector(viewModel, 4).
 */
package app.driver.coroutines

import featureflag.FeatureFlag

internal suspend fun collectOaRoster(viewModel: OrderListViewModel) {
  viewModel.featureFlagManager.observeFlag(FeatureFlag.OA_ROSTER)
    .collect(DriverStateCollector(viewModel, 4))
}
