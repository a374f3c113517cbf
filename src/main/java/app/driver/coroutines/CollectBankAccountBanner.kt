package app.driver.coroutines

import app.core3.FeatureFlag3

internal suspend fun collectBankAccountBanner(viewModel: OrderListViewModel) {
  // Suspends while observing the flag; give it a coroutine of its own.
  viewModel.featureFlagManager.observe(FeatureFlag3.BANK_ACCOUNT_MISSING_BANNER)
    .collect(FeatureFlagCollector(viewModel, 6))
}
