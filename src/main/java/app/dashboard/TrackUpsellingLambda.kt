/*
 * Emits an upselling event and then records an analytics event.
 */
package app.dashboard

import analytics.AnalyticsTracker
import analytics.AnalyticsEvent

class TrackUpsellingLambda(private val viewModel: OrderStatisticsViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form FragmentDashboardStatisticsBindingImpl launches. */
    constructor(viewModel: OrderStatisticsViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /**
     * The scope is ignored; this form just forwards to the invoke that takes no arguments.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * The cast throws if the tracker is not also an AnalyticsTracker.
     */
    suspend operator fun invoke() {
        viewModel.upsellingEvents.emit(Unit)
        (viewModel.dataAnalyticsConnector as AnalyticsTracker).trackNamedEvent(AnalyticsEvent.OA_UPSELLING)
    }
}
