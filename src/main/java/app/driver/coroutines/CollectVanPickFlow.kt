package app.driver.coroutines

import hk.zenrotec.gogodriver.databinding.FragmentVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

internal suspend fun collectVanPickFlow(
  fragment: VanPickOrderFragment,
  binding: FragmentVanPickOrderBinding,
) {
  // Suspends the caller until refreshStateFlow completes or the scope is cancelled.
  fragment.viewModel.refreshStateFlow.collect(VanPickBindingCollector(binding, 1))
}
