package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import kotlinx.coroutines.CoroutineScope

suspend fun DeliveryOrderDetailsActivity.collectSelectedOrder(scope: CoroutineScope) {
    // Every status value goes to this one OrderViewModel; suspends while collecting.
    this.activeOrderStatusViewModel.statusFlow.collect(OrderViewModel(this, scope, 0))
}
