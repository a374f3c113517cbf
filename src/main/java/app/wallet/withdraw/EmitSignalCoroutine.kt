/*
 * Sends the view model's partner-withdraw signal through its event flow.
 */
package app.wallet.withdraw

suspend fun WithdrawCashCoinsViewModel.emitSignal() {
    partnerWithdrawEvent.emit(Unit)
}
