/*
 * Feeds each partner withdraw event to WithdrawEventCollector with kind 1, which opens the upload
 * document navigation.
 */
package app.wallet.withdraw

import hk.zenrotec.gogodriver.landing.wallet.withdraw.WithdrawFragment

internal class WithdrawGoCoinsCollector(private val fragment: WithdrawFragment) {
    suspend fun run() {
        fragment.viewModel.partnerWithdrawEvent.collect(WithdrawEventCollector(fragment, 1))
    }
}
