package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

// Collects the chat-button balloon events (ChatBalloonUpdater); this collection never completes.
internal class ActivityChatJob(private val activity: OrderDetailsActivity) {
    /**
     * Kind 0 ignores the event value and only runs the chat button animation.
     */
    suspend fun run(): Nothing = activity.orderDetailsViewModel.chatBalloonEvents.collect(OrderEventCollector(activity,0))
}
