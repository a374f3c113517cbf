package app.dashboard

internal suspend fun emitToChannel(viewModel: DashboardViewModel2) {
    // Unit is sent as a bare signal and carries no data.
    viewModel.itemFlow.emit(Unit)
}
