package app.dashboard

class EmitDashboardStateLambda(private val viewModel: DashboardStateHolder) {
    suspend operator fun invoke() {
        // The selected tab's content is refreshed: tab 0 branches on showSettlementLiveData, tab 1
        // refreshes status; every other tab refreshes the summary.
        when (viewModel.selectedTab.get()) {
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
