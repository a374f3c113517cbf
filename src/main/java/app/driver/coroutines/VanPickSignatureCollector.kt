package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Forwards signatureFlow values to a VanPickOrderEventHandler tagged 7.
 */
class VanPickSignatureCollector(
    private val fragment: VanPickOrderFragment
) {
    suspend fun collect() {
        fragment.vanOrderViewModel.signatureFlow.collect(
            VanPickOrderEventHandler(
                fragment,
                7
            )
        )
    }
}
