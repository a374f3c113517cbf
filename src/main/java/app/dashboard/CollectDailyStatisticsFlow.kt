/*
 * Collects the view model's daily statistics events into a DashboardStatisticsCollector built on
 * the given RecyclerView with the value 0. The class exposes the same collection as a suspend
 * lambda over a CoroutineScope.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment

suspend fun collectDailyStatisticsFlow(fragment: DashboardStatisticsFragment, recyclerView: RecyclerView) {
    fragment.viewModel.dailyStatisticsEvents.collect(DashboardStatisticsCollector(recyclerView, fragment, 0))
}

/** Launched by StatisticsLoadLambda as `CollectDailyStatisticsFlow(fragment, recyclerView, null)`: runs [collectDailyStatisticsFlow]. */
class CollectDailyStatisticsFlow(
    private val fragment: DashboardStatisticsFragment,
    private val recyclerView: RecyclerView,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. Collection runs in the caller's coroutine until the flow ends
     * or is cancelled.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collectDailyStatisticsFlow(fragment, recyclerView)
}
