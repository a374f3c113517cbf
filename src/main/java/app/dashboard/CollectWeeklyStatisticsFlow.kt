/*
 * Collects the view model's weekly statistics events into a DashboardStatisticsCollector built on
 * the given RecyclerView with the value 1. The class wraps that call as a suspend lambda over a
 * CoroutineScope.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment

suspend fun collectWeeklyStatisticsFlow(fragment: DashboardStatisticsFragment, recyclerView: RecyclerView) {
    fragment.viewModel.weeklyStatisticsEvents.collect(DashboardStatisticsCollector(recyclerView, fragment, 1))
}

/** Launched by StatisticsLoadLambda as `CollectWeeklyStatisticsFlow(fragment, recyclerView, null)`: runs [collectWeeklyStatisticsFlow]. */
class CollectWeeklyStatisticsFlow(
    private val fragment: DashboardStatisticsFragment,
    private val recyclerView: RecyclerView,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. Collection runs in the caller's coroutine until the flow ends
     * or is cancelled.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collectWeeklyStatisticsFlow(fragment, recyclerView)
}
