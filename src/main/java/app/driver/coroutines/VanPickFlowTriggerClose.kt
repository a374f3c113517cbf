package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Feeds every closeFlow value to a VanPickResultHandler given this fragment and 28.
 */
suspend fun VanPickOrderFragment.vanPickFlowTriggerClose() {
    viewModel.closeFlow.collect(
        VanPickResultHandler(
            this,
            28
        )
    )
}
