package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import kotlinx.coroutines.CoroutineScope

suspend fun DeliveryOrderDetailsActivity.collectSelectedOrder(scope: CoroutineScope) {
    // Every status value goes to this one OrderRefreshCollector (kind 0); suspends while collecting.
    this.activeOrderStatusViewModel.statusFlow.collect(OrderRefreshCollector(this, scope, 0))
}
