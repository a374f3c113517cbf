package app.delivery.orders

import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

/**
 * Collects the list view model's clearEvents (the list's items as buildOrderList made them: the adapter takes them) until the
 * launching scope is cancelled.
 */
internal class ClearEventsCollector(private val fragment: DeliveryPickOrderFragment) {
    suspend fun run() {
        fragment.viewModel.clearEvents.collect(PickOrderEventCollector(fragment, 11))
    }
}
