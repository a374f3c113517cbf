/*
 * Suspends while collecting the booking flow into VanPickResultHandler(fragment, 0).
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

internal suspend fun collectBookingFlow(fragment: VanPickOrderFragment) {
  fragment.viewModel.bookingFlow.collect(
    VanPickResultHandler(fragment, 0)
  )
}
