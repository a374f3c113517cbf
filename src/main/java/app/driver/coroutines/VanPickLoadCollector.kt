package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Forwards the orders matched in driving mode to a VanPickResultHandler tagged 6.
 */
class VanPickLoadCollector(
    private val fragment: VanPickOrderFragment
) {
    suspend fun collect() {
        fragment.vanOrderViewModel.orderDetailsFlow.collect(
            VanPickResultHandler(
                fragment,
                6
            )
        )
    }
}
