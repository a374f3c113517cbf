/*
 * Passes each debounced status from statusFlow to a kind-1 WalletSectionCollector.
 */
package app.wallet

class TopUpStatusObserver(private val viewModel: WithdrawViewModel) {

    suspend fun run() {
        viewModel.debounceHelper.statusFlow.collect(WalletSectionCollector(viewModel, 1))
    }
}
