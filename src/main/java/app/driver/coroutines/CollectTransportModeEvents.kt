package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Returns only when transportEvents completes; one handler receives every value.
 */
suspend fun collectTransportModeEvents(fragment: VanPickOrderFragment) {
    fragment.pickOrderContainerViewModel.transportEvents.collect(VanPickResultHandler(fragment, 17))
}
