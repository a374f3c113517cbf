/*
 * Sends every cancelFlow value to one handler, returning only if cancelFlow completes.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

suspend fun collectRouteFilterRequests(fragment: VanPickOrderFragment) {
    fragment.viewModel.cancelFlow.collect(VanPickResultHandler(fragment, 15))
}
