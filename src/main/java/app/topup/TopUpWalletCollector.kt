/*
 * Forwards one item's selected TopUps to an EmitDispatcher that holds the fragment view model;
 * TopUpLoader starts one for each item.
 */
package app.topup

import app.flow.EmitDispatcher

class TopUpWalletCollector(
    private val item: TopUpViewModel,
    private val walletViewModel: TopUpFragmentViewModel
) {
    suspend operator fun invoke() {
        item.selectedTopUp.collect(EmitDispatcher(walletViewModel, 15))
    }
}
