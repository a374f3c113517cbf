package app.driver.coroutines

import hk.zenrotec.gogodriver.databinding.FragmentVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Uses mode 0, so filterFlow (the anchor tabs, showMessage) must emit view-type numbers.
 */
internal suspend inline fun VanPickOrderFragment.VanPickViewObserver(binding : FragmentVanPickOrderBinding) {
        viewModel.filterFlow.collect(VanPickEventCollector(binding, this))
    }
