/*
 * Collects the view model's online events into a BindingCollector in mode 1 tied to the fragment's
 * binding, suspending while the flow runs.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.databinding.FragmentDeliveryPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

internal suspend fun collectOnlineEvents(
    fragment: DeliveryPickOrderFragment,
    binding: FragmentDeliveryPickOrderBinding
) {
    fragment.viewModel.onlineEvents.collect(BindingCollector(binding, 1))
}
