package app.wallet

import app.driver.TransactionHistoryAdapter
import app.driver.TransactionItemViewModel
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.asFlow

/**
 * The partner wallet's state while resumed (launchPartnerWalletState): every list of recent
 * transactions that recentTransactionsLoader publishes on stateSubject is shown in the history list.
 */
class PartnerWalletStateCoroutine(private val fragment: PartnerWalletFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.stateSubject.asFlow().collect { transactions ->
            @Suppress("UNCHECKED_CAST")
            fragment.binding.layoutWalletHistory.recyclerView.adapter =
                TransactionHistoryAdapter(ArrayList(transactions as List<TransactionItemViewModel>))
        }
    }
}
