/*
 * Suspends while collecting the bank-account banner flag into DriverStateCollector(viewModel, 6).
 */
package app.driver.coroutines

import featureflag.FeatureFlag

internal suspend fun collectBankAccountBanner(viewModel: OrderListViewModel) {
  viewModel.featureFlagManager.observeFlag(FeatureFlag.BANK_ACCOUNT_MISSING_BANNER)
    .collect(DriverStateCollector(viewModel, 6))
}
