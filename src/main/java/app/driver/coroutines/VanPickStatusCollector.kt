package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Forwards statusFlow values to a VanPickOrderEventHandler tagged 3.
 */
class VanPickStatusCollector(
    private val fragment: VanPickOrderFragment
) {
    suspend fun collect() {
        fragment.vanOrderViewModel.statusFlow.collect(
            VanPickOrderEventHandler(
                fragment,
                3
            )
        )
    }
}
