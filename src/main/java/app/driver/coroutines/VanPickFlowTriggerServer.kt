package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Feeds every serverFlow value to a VanPickResultHandler given this fragment and 24.
 */
suspend fun VanPickOrderFragment.vanPickFlowTriggerServer() {
    viewModel.serverFlow.collect(
        VanPickResultHandler(
            this,
            24
        )
    )
}
