/*
 * Passes each value of the view model's orderListFlow, where DriverStateCollector kind 8 emits its
 * online boolean, to SwipeRefreshBinder kind 0.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.databinding.FragmentVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

class OrderFilterObserver(
    private val fragment: VanPickOrderFragment,
    private val binding: FragmentVanPickOrderBinding
) {
    suspend fun observe() {
        fragment.viewModel.orderListFlow.collect(SwipeRefreshBinder(binding, 0))
    }
}
