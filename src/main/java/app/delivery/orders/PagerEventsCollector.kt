package app.delivery.orders

import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

/**
 * Collects the list view model's pagerEvents (the order selected from an instant push (fetchAndSelectOrder): its details open) until the
 * launching scope is cancelled.
 */
internal class PagerEventsCollector(private val fragment: DeliveryPickOrderFragment) {
    suspend fun run() {
        fragment.viewModel.pagerEvents.collect(PickOrderEventCollector(fragment, 10))
    }
}
