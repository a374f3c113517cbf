package app.dashboard

import androidx.recyclerview.widget.RecyclerView

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsSelectedWeekFragment

import app.driver3.EarningsFlowCollector

suspend fun collectSelectedWeekFlow(fragment: DashboardStatisticsSelectedWeekFragment, recyclerView: RecyclerView) {
    // Reading the view model creates it on first access.
    fragment.viewModel.events.collect(EarningsFlowCollector(4, recyclerView, fragment))
}
