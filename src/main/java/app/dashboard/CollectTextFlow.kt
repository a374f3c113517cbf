package app.dashboard

import android.widget.TextView

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment

import app.driver3.T_2

suspend fun collectTextFlow(fragment: DashboardStatisticsFragment, textView: TextView) {
    // Suspends until textFlow completes or this coroutine is cancelled.
    fragment.viewModel.textFlow.collect(T_2(3, textView, fragment))
}
