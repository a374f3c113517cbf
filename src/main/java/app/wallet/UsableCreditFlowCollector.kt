/*
 * Starts each route received on the view model's error channel through the application.
 */
package app.wallet

import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment

/**
 * Usable credit event flow
 */
internal suspend fun PartnerWalletFragment.usableCreditFlowCollector(viewModel: WalletViewModel){
    viewModel.errorChannel.collect {
        zenroTecDriverApp().startReference(it)
    }
}
