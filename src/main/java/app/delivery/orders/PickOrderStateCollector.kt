package app.delivery.orders

import hk.zenrotec.gogodriver.databinding.FragmentDeliveryPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

internal suspend fun collectPickOrderState(
    fragment: DeliveryPickOrderFragment,
    binding: FragmentDeliveryPickOrderBinding
) {
    // Refresh events use PickOrderStatusCollector mode 0. Online events use BindingCollector mode 1.
    fragment.viewModel.refreshEvents.collect(PickOrderStatusCollector(fragment, binding, 0))
}
