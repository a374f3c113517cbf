package app.dashboard

import android.widget.TextView

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment

import app.driver3.EarningsFlowCollector

suspend fun collectTextFlow(fragment: DashboardStatisticsFragment, textView: TextView) {
    // Suspends until errorEvents completes or this coroutine is cancelled.
    fragment.viewModel.errorEvents.collect(EarningsFlowCollector(3, textView, fragment))
}
