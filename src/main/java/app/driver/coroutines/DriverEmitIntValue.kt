package app.driver.coroutines

/**
 * May suspend inside emit, so call it from a coroutine that can wait.
 */
suspend fun DriverEmitIntValue(viewModel: DriverHomeViewModel, value: Int) {
    viewModel.filterFlow.emit(value)
}
