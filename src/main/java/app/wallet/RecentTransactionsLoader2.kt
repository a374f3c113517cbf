/*
 * Fetches the last two transactions and wraps each one as a TransactionItemViewModel. It then
 * clears the history-loading flag and publishes the list on retryEvents. Any exception goes to the
 * view model's exception handler, which leaves both historyLoading and hasHistory unchanged.
 */
package app.wallet

import app.driver.TransactionItemViewModel

class RecentTransactionsLoader2(private val viewModel: WithdrawViewModel) {

    suspend fun run() {
        try {
            // An item counts as a top-up only when its requestType is exactly "top_up".
            val transactions = viewModel.topUpRepository.getLastTwoTransactions().map {
                TransactionItemViewModel(
                    it,
                    viewModel.settings, viewModel.onTransactionItemClicked,
                    it.requestType == "top_up",
                    viewModel.featureFlagManager
                )
            }
            viewModel.historyLoading.set(false)
            viewModel.retryEvents.onNext(transactions)
            // hasHistory is cleared only for an empty list; a non-empty list leaves it unchanged.
            if (transactions.isEmpty()) {
                viewModel.hasHistory.set(false)
            }
        } catch (e: Exception) {
            viewModel.exceptionHandler.handleException(e)
        }
    }
}
