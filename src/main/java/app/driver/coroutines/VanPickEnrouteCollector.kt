package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Forwards the subscription bottom-sheet requests to a VanPickResultHandler tagged 5.
 */
class VanPickEnrouteCollector(
    private val fragment: VanPickOrderFragment
) {
    /**
     * Blocks this coroutine until the flow ends or is cancelled.
     */
    suspend fun collect() {
        fragment.vanOrderViewModel.bottomSheetFlow.collect(
            VanPickResultHandler(
                fragment,
                5
            )
        )
    }
}
