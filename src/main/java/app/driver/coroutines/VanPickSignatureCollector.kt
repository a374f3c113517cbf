package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Forwards driving-mode setup requests to a VanPickResultHandler tagged 7.
 */
class VanPickSignatureCollector(
    private val fragment: VanPickOrderFragment
) {
    suspend fun collect() {
        fragment.vanOrderViewModel.showSetupEvent.collect(
            VanPickResultHandler(
                fragment,
                7
            )
        )
    }
}
