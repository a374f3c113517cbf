/*
 * Hands each cancel event from the fragment's view model to a PickOrderEventCollector built for
 * this fragment.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

class PickOrderCancelEventsCollector(
    private val fragment: DeliveryPickOrderFragment
) {

    suspend fun collect() {
        fragment.viewModel.cancelEvents.collect(PickOrderEventCollector(fragment, 6))
    }
}
