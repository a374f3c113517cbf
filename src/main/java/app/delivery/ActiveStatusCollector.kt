/*
 * Feeds each value of the details activity's active-status flow into an OrderRefreshCollector
 * built with this scope and selector 1.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import kotlinx.coroutines.CoroutineScope

class ActiveStatusCollector(
    private val activity: DeliveryOrderDetailsActivity,
    private val scope: CoroutineScope
) {
    suspend fun collect() {
        activity.activeOrderStatusViewModel.activeStatusFlow.collect(
            OrderRefreshCollector(activity, scope, 1)
        )
    }
}
