/*
 * While the fragment is resumed, passes each errorChannel emission to a WalletCollector of type 3,
 * subscribing again after every resume.
 */
package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment

suspend fun WalletFragment.startWalletEventCollector(viewModel: WithdrawViewModel) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.errorChannel.collect(WalletCollector(this@startWalletEventCollector, 3))
    }
}
