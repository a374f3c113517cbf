/*
 * Fetches the latest partner wallet transactions, wraps each one as a row view model, hides the
 * wallet view, shows the loading view only when rows exist, and pushes the rows to the state
 * subject.
 */
package app.wallet

import app.driver.TransactionItemViewModel

/**
 * using top up repository call the service to get partner wallet last two transaction
 */
suspend fun WalletViewModel.recentTransactionsLoader() {
    try {
        val transactions = topUpRepository.getLastTwoPartnerWalletTransactions()
                .map {
                    TransactionItemViewModel(
                        it,
                        settings,
                        driverChannel,
                        false,
                        featureFlagManager
                    )
                }
        walletVisible.set(false)
        loadingVisible.set(!transactions.isEmpty())
        stateSubject.onNext(transactions)
    } catch (e: Exception) {
        // A failed fetch skips all three updates.
        exceptionHandler.handleException(e)
    }
}
