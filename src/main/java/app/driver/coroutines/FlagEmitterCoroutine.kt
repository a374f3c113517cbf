/*
 * Emits fixed values to three flows in order: reaching mode on with the last update date, the
 * error flag cleared, and the lose state off.
 */
package app.driver.coroutines

suspend fun emitFlagCoroutine(viewModel: DrivingModeViewModel) {
    viewModel.reachingMode.emit(Pair(true, viewModel.lastUpdateDate))
    viewModel.errorFlow.emit(false)
    viewModel.rootOnLose.emit(Pair(false, null))
}
