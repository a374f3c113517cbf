package app.driver.coroutines

import analytics.AnalyticsTracker
import analytics.AnalyticsEvent

internal class CalloutStateSetter(private val viewModel: OrderListViewModel) {
    suspend operator fun invoke() {
        // The callout is tracked before the alert is raised with true.
        (viewModel.dataAnalyticsConnector as AnalyticsTracker).trackNamedEvent(AnalyticsEvent.BG_CALLOUT)
        viewModel.alertFlow.emit(true)
    }
}
