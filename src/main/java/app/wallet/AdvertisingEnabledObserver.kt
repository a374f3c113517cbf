package app.wallet

import app.core3.FeatureFlag3

class AdvertisingEnabledObserver(private val viewModel: WithdrawViewModel) {

    suspend fun run() {
        // Suspends while the flag flow is active; every flag value goes to kind 2.
        viewModel.featureFlagManager.observeFlag(FeatureFlag3.ADVERTISING_ENABLED)
            .collect(WalletSectionCollector(viewModel, 2))
    }
}
