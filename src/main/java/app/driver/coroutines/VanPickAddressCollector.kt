package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Forwards the driving-mode flag to a VanPickResultHandler tagged 8.
 */
class VanPickAddressCollector(
    private val fragment: VanPickOrderFragment
) {
    suspend fun collect() {
        fragment.vanOrderViewModel.drivingModeFlag.collect(
            VanPickResultHandler(
                fragment,
                8
            )
        )
    }
}
