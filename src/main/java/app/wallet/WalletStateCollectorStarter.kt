/*
 * While the fragment is resumed, passes statusChannel emissions to a WalletCollector of type 2,
 * stopping below resumed and subscribing again later.
 */
package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment

suspend fun WalletFragment.startWalletStateCollector(viewModel: WithdrawViewModel) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.statusChannel.collect(WalletCollector(this@startWalletStateCollector, 2))
    }
}
