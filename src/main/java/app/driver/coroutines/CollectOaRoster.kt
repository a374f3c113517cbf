package app.driver.coroutines

import app.core3.FeatureFlag3

internal suspend fun collectOaRoster(viewModel: OrderListViewModel) {
  // Suspends while observing the flag; give it a coroutine of its own.
  viewModel.featureFlagManager.observe(FeatureFlag3.OA_ROSTER)
    .collect(FeatureFlagCollector(viewModel, 4))
}
