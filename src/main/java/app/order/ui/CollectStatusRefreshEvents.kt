/*
 * Feeds the active order status view model's refresh events to the screen's collector.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

suspend fun OrderDetailsActivity.collectStatusRefreshEvents() {
    activeOrderStatusViewModel.refreshEvents
        .collect(OrderDetailsScreenCollector(this, 3))
}
