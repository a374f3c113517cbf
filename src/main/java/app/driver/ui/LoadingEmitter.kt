package app.driver.ui

internal suspend fun emitLoading(viewModel: DriverProfileViewModel3) {
    // Carries no payload; collectors react only to the signal itself.
    viewModel.unitFlow.emit(Unit)
}
