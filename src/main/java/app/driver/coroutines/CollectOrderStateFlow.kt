/*
 * Suspends while collecting the order view model's state flow into VanPickResultHandler(fragment,
 * 2).
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

internal suspend fun collectOrderStateFlow(fragment: VanPickOrderFragment) {
  fragment.vanOrderViewModel.orderStateFlow.collect(
    VanPickResultHandler(fragment, 2)
  )
}
