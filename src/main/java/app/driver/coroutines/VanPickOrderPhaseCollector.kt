/*
 * Feeds every request-flow value to a PickOrderCollector built with this fragment and 5.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

internal suspend fun VanPickOrderFragment.collectVanPickOrderPhase() {
    viewModel.requestFlow.collect(PickOrderCollector(this, 5))
}
