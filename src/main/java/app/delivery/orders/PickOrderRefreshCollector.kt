/*
 * Hands each value from the fragment's refreshChannel to a PickOrderEventCollector that also holds
 * the fragment.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

class PickOrderRefreshCollector(
    private val fragment: DeliveryPickOrderFragment
) {

    suspend fun collect() {
        fragment.refreshChannel.collect(PickOrderEventCollector(fragment, 4))
    }
}
