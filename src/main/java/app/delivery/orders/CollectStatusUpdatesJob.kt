/*
 * Collects delivery status updates from the pusher; an update whose status is not PENDING drops
 * that order from ordersById and calls loadIfEligible(false), but only if the id was cached.
 */
package app.delivery.orders

import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus

internal class CollectStatusUpdatesJob(private val viewModel: DeliveryOrderListViewModel) {
    internal suspend fun run() {
        (viewModel.pusher as PusherConnector2).deliveryStatusUpdates.collect { update ->
            if (update.status != DeliveryOrderStatus.PENDING) {
                viewModel.ordersById.remove(update.id)?.let {
                    viewModel.loadIfEligible(false)
                }
            }
        }
    }
}
