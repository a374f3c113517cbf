package app.dashboard

import androidx.recyclerview.widget.RecyclerView

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment

suspend fun collectWeeklyStatisticsFlow(fragment: DashboardStatisticsFragment, recyclerView: RecyclerView) {
    // Suspends until weeklyFlow completes or this coroutine is cancelled.
    fragment.viewModel.weeklyFlow.collect(DashboardStatisticsCollector(recyclerView, fragment, 1))
}
