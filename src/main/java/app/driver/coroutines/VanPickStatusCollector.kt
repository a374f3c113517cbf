package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Forwards driving-mode changes to a VanPickResultHandler tagged 3.
 */
class VanPickStatusCollector(
    private val fragment: VanPickOrderFragment
) {
    suspend fun collect() {
        fragment.vanOrderViewModel.drivingModeChanged.collect(
            VanPickResultHandler(
                fragment,
                3
            )
        )
    }
}
