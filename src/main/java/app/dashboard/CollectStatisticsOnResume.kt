/*
 * Collects daily and weekly statistics side by side while the fragment is resumed.
 */
package app.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment

import kotlinx.coroutines.launch

suspend fun collectStatisticsOnResume(
    fragment: DashboardStatisticsFragment,
    dailyRecyclerView: RecyclerView,
    weeklyRecyclerView: RecyclerView
) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Each collect suspends, so both need their own launch to run at the same time.
        launch { collectDailyStatisticsFlow(fragment, dailyRecyclerView) }
        launch { collectWeeklyStatisticsFlow(fragment, weeklyRecyclerView) }
    }
}
