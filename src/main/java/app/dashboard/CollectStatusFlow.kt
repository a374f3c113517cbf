package app.dashboard

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment

import app.collect.ActionCollector

suspend fun collectStatusFlow(fragment: DashboardStatisticsFragment) {
    // Returns only when upsellingEvents completes or the caller is cancelled.
    fragment.viewModel.upsellingEvents.collect(ActionCollector(fragment, 26))
}
