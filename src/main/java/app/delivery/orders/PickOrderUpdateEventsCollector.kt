/*
 * Hands each update event from the fragment's view model to a PickOrderEventCollector built for
 * this fragment.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

class PickOrderUpdateEventsCollector(
    private val fragment: DeliveryPickOrderFragment
) {

    suspend fun collect() {
        fragment.viewModel.updateEvents.collect(PickOrderEventCollector(fragment, 5))
    }
}
