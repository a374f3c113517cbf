package app.wallet

import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragmentDirections

/**
 * Transaction event flow
 */
internal suspend fun PartnerWalletFragment.transactionFlowCollector(){
    // Any driverChannel emission opens the transaction list, and the emitted value is ignored.
    viewModel.driverChannel.collect {
        // The partner wallet's history in the landing's frame (PartnerWalletEventHandler kind 1).
        PartnerWalletEventHandler(this, 1)(it)
    }
}
