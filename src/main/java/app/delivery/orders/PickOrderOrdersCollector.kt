/*
 * Feeds each filterEvents value from the view model to a PickOrderEventCollector in mode 12 while
 * collection runs.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

internal class PickOrderOrdersCollector(val fragment: DeliveryPickOrderFragment) {
    suspend fun start() {
        val collect = fragment.viewModel.filterEvents
        collect.collect(PickOrderEventCollector(fragment, 12))
    }
}
