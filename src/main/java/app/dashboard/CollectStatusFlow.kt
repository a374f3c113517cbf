package app.dashboard

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment

import app.collect.FragmentFlowCollector

suspend fun collectStatusFlow(fragment: DashboardStatisticsFragment) {
    // Returns only when statusFlow completes or the caller is cancelled.
    fragment.viewModel.statusFlow.collect(FragmentFlowCollector(fragment, 26))
}
