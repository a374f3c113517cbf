/*
 * Sends every expiredFlow value to one handler, returning only if expiredFlow completes.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

suspend fun collectSortSheetRequests(fragment: VanPickOrderFragment) {
    fragment.viewModel.expiredFlow.collect(VanPickResultHandler(fragment, 19))
}
