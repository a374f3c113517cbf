package app.driver.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import analytics.AnalyticsTracker
import analytics.AnalyticsEvent

internal class CalloutStateSetter(private val viewModel: OrderListViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        // The callout is tracked before the alert is raised with true.
        (viewModel.dataAnalyticsConnector as AnalyticsTracker).trackNamedEvent(AnalyticsEvent.BG_CALLOUT)
        viewModel.alertFlow.emit(true)
    }

    /** The bindings launch this class in the view model's scope; [invoke] is its body. */
    override suspend fun invoke(scope: CoroutineScope) { invoke() }
}
