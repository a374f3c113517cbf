package orderdetails

import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The order status view model marks the selected order completed in place (FpsOrderCompletion sets
 * its status, then emits completedEvents), so the selected-order flow sends nothing new: on each
 * completed event the bound order status is set from the selected order.
 */
class OrderStatusEventCollector(
    private val activity: OrderDetailsActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.activeOrderStatusViewModel.completedEvents.collect {
            val order = activity.orderRequestRepository2.selectedOrder as? OrderRequest
            if (order != null) {
                activity.orderDetailsViewModel.orderStatus.set(order.status)
            }
        }
    }
}
