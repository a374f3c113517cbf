package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import app.order.ui.OrderDetailActionCollector as FragmentActionListener

class EventChannelCollector(private val fragment: OrderDetailsFragment) {
    /**
     * Suspends while eventChannel (the animator) is collected; values go to FragmentActionListener with 0.
     */
    suspend fun invoke(): Nothing =
        fragment.activeOrderStatusViewModel.eventChannel
            .collect(FragmentActionListener(fragment, 0))

}
