/*
 * Hands each create event from the fragment's view model to a PickOrderEventCollector built for
 * this fragment.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

class PickOrderCreateEventsCollector(
    private val fragment: DeliveryPickOrderFragment
) {

    suspend fun collect() {
        fragment.viewModel.createEvents.collect(PickOrderEventCollector(fragment, 7))
    }
}
