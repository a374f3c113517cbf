package app.wallet

import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragmentDirections

/**
 * Transaction event flow
 */
internal suspend fun PartnerWalletFragment.transactionFlowCollector(){
    // Any driverChannel emission opens the transaction list, and the emitted value is ignored.
    viewModel.driverChannel.collect {
        PartnerWalletFragmentDirections.openTransactionList().run {
            navController.navigate(this)
        }
    }
}
