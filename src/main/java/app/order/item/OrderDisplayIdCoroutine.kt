/*
 * Emits the order's displayed id on the view model's event channel, then reports the copy-id
 * action to analytics.
 */
package app.order.item

import analytics.AnalyticsTracker

class OrderDisplayIdCoroutine(
    private val viewModel: OrderRequestItemViewModel,
) {
    suspend fun run() {
        val channel = viewModel.eventChannel
        val id = viewModel.orderRequest.displayedId
        channel.emit(id)
        (viewModel.dataAnalyticsConnector as AnalyticsTracker).trackOrderCopyId(viewModel.orderRequest)
    }
}
