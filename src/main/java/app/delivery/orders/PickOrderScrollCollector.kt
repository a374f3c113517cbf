/*
 * Each tipEvents value makes a PickOrderStatusCollector in mode 0 scroll the recycler view upward;
 * the emitted value itself is never read.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.databinding.FragmentDeliveryPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

internal class PickOrderScrollCollector(
    val fragment: DeliveryPickOrderFragment,
    val binding: FragmentDeliveryPickOrderBinding
) {
    suspend fun start() {
        val collect = fragment.viewModel.tipEvents
        collect.collect(PickOrderStatusCollector(fragment, binding, 0))
    }
}
