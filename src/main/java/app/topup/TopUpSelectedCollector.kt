/*
 * Emits the item's own TopUp on selectedTopUp, where TopUpWalletCollector picks it up.
 */
package app.topup

class TopUpSelectedCollector(private val viewModel: TopUpViewModel) {
    suspend operator fun invoke() {
        viewModel.selectedTopUp.emit(viewModel.topUp)
    }

}
