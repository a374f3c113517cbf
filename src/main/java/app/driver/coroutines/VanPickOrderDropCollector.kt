/*
 * Feeds every region-flow value to a PickOrderCollector built with this fragment and 4.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

internal suspend fun VanPickOrderFragment.collectVanPickOrderDrop() {
    viewModel.regionFlow.collect(PickOrderCollector(this, 4))
}
