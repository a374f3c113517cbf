/*
 * Feeds each insufficient balance event to WithdrawEventCollector with kind 2, which shows the
 * partner wallet error alert.
 */
package app.wallet.withdraw

import hk.zenrotec.gogodriver.landing.wallet.withdraw.WithdrawFragment

internal class WithdrawBannerCollector(private val fragment: WithdrawFragment) {
    suspend fun run() {
        fragment.viewModel.insufficientBalanceEvent.collect(WithdrawEventCollector(fragment, 2))
    }
}
