package app.driver.coroutines

import hk.zenrotec.gogodriver.databinding.FragmentVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

internal suspend fun collectVanPickFlow(
  fragment: VanPickOrderFragment,
  binding: FragmentVanPickOrderBinding,
) {
  // Suspends the caller until refreshState completes or the scope is cancelled.
  fragment.viewModel.refreshState.collect(SwipeRefreshBinder(binding, 1))
}
