package app.dashboard

import analytics.AnalyticsTracker
import analytics.AnalyticsEvent

class TrackUpsellingLambda(private val viewModel: OrderStatisticsViewModel) {
    suspend operator fun invoke() {
        // With no collector this signal is dropped, but the event is still tracked.
        viewModel.upsellingEvents.emit(Unit)
        (viewModel.dataAnalyticsConnector as AnalyticsTracker).trackNamedEvent(AnalyticsEvent.OA_UPSELLING)
    }
}
