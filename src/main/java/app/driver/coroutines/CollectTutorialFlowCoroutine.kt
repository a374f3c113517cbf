/*
 * Collects the driver flow of the pick order container view model with a mode 0 collector,
 * suspending for as long as that flow emits.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

suspend fun collectTutorialFlowCoroutine(fragment: VanPickOrderFragment) {
    val flow = fragment.pickOrderContainerViewModel.driverFlow
    flow.collect(PickOrderCollector(fragment, 0))
}
