package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Returns only when expiredFlow completes; one handler receives every value.
 */
suspend fun VanPickOrderCollectD1(fragment: VanPickOrderFragment) {
    fragment.viewModel.expiredFlow.collect(VanPickResultHandler(fragment, 19))
}
