/*
 * For each withdraw pair, a failed withdraw check starts the pair's second value directly, and a
 * passing check hands it to the unsettled-order alert.
 */
package app.wallet

import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment

/**
 * cash credit event flow
 */
internal suspend fun PartnerWalletFragment.cashCreditFlowCollector(viewModel: WalletViewModel) {
    viewModel.withdrawChannel.collect {
        val isValid = checkWithdrawValidation()
        if(!isValid){
            zenroTecDriverApp().startReference(it.second)
        } else {
            viewModel.showUnsettledOrderAlert(this, it.second)
        }
    }
}
