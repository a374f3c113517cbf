/*
 * Each reload event makes PickOrderEventCollector kind 0 open the additional filter screen with
 * the list's filters.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

class PickOrderReloadCollector(val fragment: DeliveryPickOrderFragment) {
    suspend fun run() {
        fragment.viewModel.reloadEvents.collect(PickOrderEventCollector(fragment, 0))
    }
}
