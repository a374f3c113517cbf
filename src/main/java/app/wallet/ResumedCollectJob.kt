/*
 * Feeds every value from the view model's walletChannel to a kind-0 PartnerWalletCollector for the
 * fragment.
 */
package app.wallet

import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment

class ResumedCollectJob(private val viewModel: WalletViewModel, private val fragment: PartnerWalletFragment) {

    suspend fun run() {
        viewModel.walletChannel.collect(PartnerWalletCollector(fragment, 0))
    }
}
