package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Feeds every bankFlow value to a VanPickResultHandler given this fragment and 26.
 */
suspend fun VanPickOrderFragment.vanPickFlowTriggerBank() {
    viewModel.bankFlow.collect(
        VanPickResultHandler(
            this,
            26
        )
    )
}
