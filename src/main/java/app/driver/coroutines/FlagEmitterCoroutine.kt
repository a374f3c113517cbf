package app.driver.coroutines

suspend fun emitFlagCoroutine(viewModel: DrivingModeViewModel) {
    // Emits in this order; each emit may suspend until that flow's collectors accept it.
    viewModel.updateTimeFlow.emit(Pair(true, viewModel.lastUpdateTime))
    viewModel.errorFlow.emit(false)
    viewModel.noticeFlow.emit(Pair(false, null))
}
