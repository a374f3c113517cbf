/*
 * Collects the container view model's delivery events, and each one makes PickOrderEventCollector
 * kind 3 save the current filter option.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

class PickOrderAvailabilityCollector(
    val fragment: DeliveryPickOrderFragment
) {

    suspend fun run() {
        fragment.pickOrderContainerViewModel.deliveryEvents
            .collect(PickOrderEventCollector(fragment, 3))
    }
}
