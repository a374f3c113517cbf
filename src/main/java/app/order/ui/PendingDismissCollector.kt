/*
 * Collects pendingDismiss and never returns normally; each emission runs OrderDetailsAction kind
 * 14.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

class PendingDismissCollector(private val activity: OrderDetailsActivity) {
    suspend fun invoke(): Nothing =
        activity.orderDetailsViewModel.pendingDismiss
            .collect { OrderDetailsAction(activity, 14)() }

}
