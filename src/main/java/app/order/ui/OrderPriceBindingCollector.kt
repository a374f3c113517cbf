package app.order.ui

import app.order.history.DispatchingCollector
import hk.zenrotec.gogodriver.databinding.FragmentOrderPriceBinding
import hk.zenrotec.gogodriver.order.OrderPriceFragment

/**
 * OrderPriceFragment's price breakdown: every list the price view model publishes is drawn into
 * the binding's breakdown container (DispatchingCollector kind 18). Suspends for as long as the
 * flow is collected.
 */
suspend fun OrderPriceBindingCollector(fragment: OrderPriceFragment, binding: FragmentOrderPriceBinding) {
    fragment.pricingViewModel.priceBreakdownFlow.collect(DispatchingCollector(18, binding, fragment))
}
