/*
 * Fetches one page of history for the given mode and passes it to the adapter, sending any
 * exception to the fragment's handler.
 */
package app.driver

import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment

internal val loadHistoryCoroutine: suspend (TransactionHistoryFragment, Int) -> Unit = { f, mode ->
    try {
        val (isLastPage, list) = f.fetchHistory(mode)
        if (list != null) {
            // Mode 1 passes true as the third argument, and a null list skips the update.
            f.updateAdapter(list, isLastPage, mode == 1)
        }
    } catch (e: Exception) {
        f.exceptionHandler.handleException(e)
    }
    Unit
}
