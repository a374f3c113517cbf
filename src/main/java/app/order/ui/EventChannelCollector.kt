package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

class EventChannelCollector(private val fragment: OrderDetailsFragment) {
    /**
     * Suspends while eventChannel (the animator) is collected; values go to OrderDetailActionCollector with 0.
     */
    suspend fun invoke(): Nothing =
        fragment.activeOrderStatusViewModel.eventChannel
            .collect(OrderDetailActionCollector(fragment, 0))

}
