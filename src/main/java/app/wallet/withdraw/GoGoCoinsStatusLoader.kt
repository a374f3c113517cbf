/*
 * Fetches the GoGo coins withdraw status through the view model and passes it to
 * updateWithdrawStatus; any exception goes to the view model's exception handler.
 */
package app.wallet.withdraw

internal class GoGoCoinsStatusLoader(private val controller: WithdrawCashCoinsViewModel) {
    suspend fun run() {
        controller.apply {
            try {
                driverRepository.getWithdrawGoGoCoinsStatus().apply {
                    updateWithdrawStatus(this)
                }
            } catch (e: Exception) {
                exceptionHandler.handleException(e)
            } finally {
                // Runs on success or failure, releasing the loading guard that
                // WithdrawPartnerWalletCheck sets.
                this.loading.set(false)
            }
        }
    }

}
