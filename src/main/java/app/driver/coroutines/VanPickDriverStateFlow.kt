/*
 * Forwards each driver state from the fragment's view model to handleDriverState, suspending while
 * collecting.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

suspend fun VanPickDriverStateFlow(fragment: VanPickOrderFragment) {
        fragment.vanOrderViewModel.driverStateFlow.collect {
            fragment.handleDriverState(it)
        }
    }
