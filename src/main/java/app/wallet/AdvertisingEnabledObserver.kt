/*
 * Watches the advertising-enabled flag and hands every emitted value to a kind-2
 * WalletSectionCollector.
 */
package app.wallet

import featureflag.FeatureFlag

class AdvertisingEnabledObserver(private val viewModel: WithdrawViewModel) {

    suspend fun run() {
        viewModel.featureFlagManager.observeFlag(FeatureFlag.ADVERTISING_ENABLED)
            .collect(WalletSectionCollector(viewModel, 2))
    }
}
