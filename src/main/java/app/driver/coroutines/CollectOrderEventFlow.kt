/*
 * Suspends while collecting the order view model's event flow into VanPickResultHandler(fragment,
 * 1).
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

internal suspend fun collectOrderEventFlow(fragment: VanPickOrderFragment) {
  fragment.vanOrderViewModel.orderEventFlow.collect(
    VanPickResultHandler(fragment, 1)
  )
}
