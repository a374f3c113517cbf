package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Feeds every alertFlow value to a VanPickResultHandler given this fragment and 23.
 */
suspend fun VanPickOrderFragment.vanPickFlowTriggerAlert() {
    viewModel.alertFlow.collect(
        VanPickResultHandler(
            this,
            23
        )
    )
}
