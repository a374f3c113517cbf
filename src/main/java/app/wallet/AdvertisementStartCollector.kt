/*
 * While the wallet fragment is resumed, each advertisement view event goes to
 * WalletSectionCollector kind 0, which handles it as a click payload.
 */
package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment

suspend fun advertisementStartCollector(fragment: WalletFragment, viewModel: WithdrawViewModel) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fragment.binding.viewAdvertisement
            .events
            .collect(WalletSectionCollector(viewModel, 0))
    }
}
