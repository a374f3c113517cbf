package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Returns only when orderChangedEvent completes; one handler receives every value.
 */
suspend fun collectOrderChanges(fragment: VanPickOrderFragment) {
    fragment.viewModel.orderChangedEvent.collect(VanPickResultHandler(fragment, 16))
}
