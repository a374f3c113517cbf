/*
 * For each status event from the activity's active order status view model, runs a fresh
 * OrderDetailsAction with mode 5, mirroring the detail-event job.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlinx.coroutines.CoroutineScope

internal class OrderDetailsActivityLaunchJob(private val activity: OrderDetailsActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.activity.activeOrderStatusViewModel.statusEvents.collect { OrderDetailsAction(this.activity, 5)() }
    }
}
