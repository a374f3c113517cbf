/*
 * Forwards each value of the view model's ordersFlow to handleOrders, suspending while collecting.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

suspend fun VanPickOrdersFlow(fragment: VanPickOrderFragment) {
        fragment.vanOrderViewModel.ordersFlow.collect {
            fragment.handleOrders(it)
        }
    }
