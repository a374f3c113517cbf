package hk.zenrotec.gogodriver.landing.wallet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hk.zenrotec.gogodriver.R

/** The navigation actions that leave the partner wallet, in the shape Safe Args generates. */
class PartnerWalletFragmentDirections private constructor() {
    companion object {
        /** The transaction list (app.wallet.transactionFlowCollector opens it on a transaction click). */
        fun openTransactionList(): NavDirections = ActionOnlyNavDirections(R.id.openTransactionList)
    }
}
