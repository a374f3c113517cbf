/*
 * Emits one Unit signal on the driving-mode view model's balanceRefreshFlow.
 */
package app.driver.coroutines

suspend fun EmitUnitSignal(coinsViewModel: DrivingModeViewModel) {
    coinsViewModel.balanceRefreshFlow.emit(Unit)
}
