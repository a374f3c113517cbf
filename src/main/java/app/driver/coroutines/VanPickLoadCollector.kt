package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Forwards loadFlow values to a VanPickResultHandler tagged 6.
 */
class VanPickLoadCollector(
    private val fragment: VanPickOrderFragment
) {
    suspend fun collect() {
        fragment.vanOrderViewModel.loadFlow.collect(
            VanPickResultHandler(
                fragment,
                6
            )
        )
    }
}
