package app.dashboard

class EmitDashboardStateLambda(private val viewModel: DashboardStateHolder) {
    suspend operator fun invoke() {
        // State 0 branches on showSettlementLiveData and 1 refreshes status; every other value refreshes
        // the summary.
        when (viewModel.dashboardState.get()) {
            0 -> {
                if (viewModel.showSettlementLiveData.get()) {
                    viewModel.dashboardRefreshEvents.emit(Unit)
                } else {
                    viewModel.monthlyStatementEvents.emit(Unit)
                }
            }
            1 -> {
                viewModel.statusRefreshEvents.emit(Unit)
            }
            else -> {
                viewModel.summaryRefreshEvents.emit(Unit)
            }
        }
    }
}
