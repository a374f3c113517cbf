/*
 * Each time the fragment reaches RESUMED, the view model's withdrawChannel is collected again
 * through WalletCollector index 1. Collection is cancelled when the fragment leaves RESUMED.
 */
package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment

// Collects the advertisement list while resumed
suspend fun walletResumedCollector(fragment: WalletFragment, viewModel: WithdrawViewModel) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel
            .withdrawChannel
            .collect(WalletCollector(fragment, 1))
    }
}
