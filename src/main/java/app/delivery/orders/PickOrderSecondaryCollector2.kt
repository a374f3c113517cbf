/*
 * Each navigation event makes PickOrderEventCollector kind 1 launch the first launcher with the
 * pickup regions.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

class PickOrderSecondaryCollector2(val fragment: DeliveryPickOrderFragment) {
    suspend fun run() {
        fragment.viewModel.navigationEvents.collect(PickOrderEventCollector(fragment, 1))
    }
}
