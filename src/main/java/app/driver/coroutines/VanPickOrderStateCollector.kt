/*
 * Feeds every assigned-flow value to a PickOrderCollector built with this fragment and 3.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

internal suspend fun VanPickOrderFragment.collectVanPickOrderState() {
    viewModel.assignedFlow.collect(PickOrderCollector(this, 3))
}
