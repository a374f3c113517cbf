/*
 * For each detail event from the activity's active order status view model, runs a fresh
 * OrderDetailsAction with mode 4 on that activity.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlinx.coroutines.CoroutineScope

internal class OrderDetailsActivityJob(private val activity: OrderDetailsActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.activity.activeOrderStatusViewModel.detailEvents.collect { OrderDetailsAction(this.activity, 4)() }
    }
}
