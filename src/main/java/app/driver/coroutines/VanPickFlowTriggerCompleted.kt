package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Feeds every rosterEvent value to a VanPickResultHandler given this fragment and 27.
 */
suspend fun VanPickOrderFragment.vanPickFlowTriggerCompleted() {
    viewModel.rosterEvent.collect(
        VanPickResultHandler(
            this,
            27
        )
    )
}
