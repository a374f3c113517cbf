/*
 * Each scroll event makes PickOrderEventCollector kind 2 launch the second launcher with the
 * drop-off regions.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

class PickOrderTertiaryCollector(val fragment: DeliveryPickOrderFragment) {
    suspend fun run() {
        fragment.viewModel.scrollEvents.collect(PickOrderEventCollector(fragment, 2))
    }
}
