/*
 * Forwards each order update from the fragment's view model to handleOrderUpdate, suspending while
 * collecting.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

suspend fun VanPickOrderUpdateFlow(fragment: VanPickOrderFragment) {
        fragment.vanOrderViewModel.orderUpdateFlow.collect {
            fragment.handleOrderUpdate(it)
        }
    }
