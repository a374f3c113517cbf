/*
 * Feeds each withdraw cash event to WithdrawEventCollector with kind 0, which shows the
 * request-submitted snackbar.
 */
package app.wallet.withdraw

import hk.zenrotec.gogodriver.landing.wallet.withdraw.WithdrawFragment

internal class WithdrawCoinsCollector(private val fragment: WithdrawFragment) {
    suspend fun run() {
        fragment.viewModel.withdrawCashEvent.collect(WithdrawEventCollector(fragment, 0))
    }
}
