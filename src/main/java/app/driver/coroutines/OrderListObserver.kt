/*
 * Collects the view model's refreshEvent into VanPickEventCollector kind 1, without lifecycle
 * gating, so it runs as long as the calling coroutine does.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.databinding.FragmentVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

class OrderListObserver(
    private val fragment: VanPickOrderFragment,
    private val binding: FragmentVanPickOrderBinding
) {
    suspend fun observe() {
        fragment.viewModel.refreshEvent.collect(VanPickEventCollector(fragment, binding, 1))
    }
}
