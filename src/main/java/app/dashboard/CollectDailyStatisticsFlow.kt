package app.dashboard

import androidx.recyclerview.widget.RecyclerView

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment

suspend fun collectDailyStatisticsFlow(fragment: DashboardStatisticsFragment, recyclerView: RecyclerView) {
    // Returns only when dailyFlow completes or this coroutine is cancelled.
    fragment.viewModel.dailyFlow.collect(DashboardStatisticsCollector(recyclerView, fragment, 0))
}
