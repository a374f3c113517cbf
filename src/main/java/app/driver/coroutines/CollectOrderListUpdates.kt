/*
 * Sends every pairFlow value to one handler, returning only if pairFlow completes.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

suspend fun collectOrderListUpdates(fragment: VanPickOrderFragment) {
    fragment.viewModel.pairFlow.collect(VanPickResultHandler(fragment, 18))
}
