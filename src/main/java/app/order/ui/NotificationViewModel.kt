package app.order.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Launched by SubmissionCollector when a waypoint's proof of delivery has been submitted: asks
 * the order screen to draw the route again (PriceViewModel.refreshFlow), so the waypoint shows
 * its submitted state.
 */
internal class NotificationViewModel(
    private val viewModel: PriceViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshFlow.emit(Unit)
    }
}
