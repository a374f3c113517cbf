package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Forwards addressFlow values to a VanPickOrderEventHandler tagged 8.
 */
class VanPickAddressCollector(
    private val fragment: VanPickOrderFragment
) {
    suspend fun collect() {
        fragment.vanOrderViewModel.addressFlow.collect(
            VanPickOrderEventHandler(
                fragment,
                8
            )
        )
    }
}
