package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Forwards statusFlow values to a VanPickResultHandler tagged 3.
 */
class VanPickStatusCollector(
    private val fragment: VanPickOrderFragment
) {
    suspend fun collect() {
        fragment.vanOrderViewModel.statusFlow.collect(
            VanPickResultHandler(
                fragment,
                3
            )
        )
    }
}
