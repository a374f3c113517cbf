package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Returns only when exceptionHandler completes; one handler receives every value.
 */
suspend fun VanPickOrderCollectC(fragment: VanPickOrderFragment) {
    fragment.pickOrderContainerViewModel.exceptionHandler.collect(VanPickResultHandler(fragment, 17))
}
