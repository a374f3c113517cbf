package app.dashboard

import androidx.recyclerview.widget.RecyclerView

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsSelectedWeekFragment

import app.driver3.T_2

suspend fun collectSelectedWeekFlow(fragment: DashboardStatisticsSelectedWeekFragment, recyclerView: RecyclerView) {
    // Reading the lazy value creates the view model on first access.
    fragment.viewModelLazy.value.events.collect(T_2(4, recyclerView, fragment))
}
