package app.delivery.orders

import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

internal class PickOrderNavigationCollector(val fragment: DeliveryPickOrderFragment) {
    suspend fun start() {
        val collect = fragment.viewModel.navigationEvents
        // Suspends until the flow completes or this coroutine is cancelled.
        // Kind 1, the pickup-region screen that the event asks for (kind 11 takes the list's items).
        collect.collect(PickOrderEventCollector(fragment, 1))
    }
}
