/*
 * Loads the driver's coin balance through the fragment's view model and publishes it to the
 * observable fields. It then launches the withdraw-status load and the recent-transactions load as
 * separate coroutines in the view model's scope.
 */
package app.wallet

import androidx.lifecycle.viewModelScope
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment
import kotlinx.coroutines.launch

class CreditLoadCoroutine(private val fragment: WalletFragment) {
	suspend fun load() {
		val viewModel = fragment.viewModel
		// loadingFlag is cleared only on success. historyLoading and the history load run on both
		// paths.
		viewModel.loadingFlag.set(true)
		try {
			val response = viewModel.driverRepository.getGoGoCoins()
			viewModel.creditsField.set(response.credits.toFloat())
			viewModel.updateCredits(response)
			viewModel.loadingFlag.set(false)
			viewModel.confirmFlag.set(true)
			viewModel.viewModelScope.launch { loadWithdrawStatus(viewModel) }
		} catch (ex: Exception) {
			// A failed balance load goes to the exception handler and is not rethrown, so the
			// history load below still starts.
			viewModel.exceptionHandler.handleException(ex)
		}
		viewModel.historyLoading.set(true)
		viewModel.viewModelScope.launch { RecentTransactionsLoader2(viewModel).run() }
	}
}
