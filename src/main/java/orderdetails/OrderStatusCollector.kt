package orderdetails

import app.order.ui.PriceViewModel
import hk.zenrotec.gogodriver.data.order.OrderRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the view model's order status in step with the selected order; the activity's status
 * callback (OrderDetailsChangeCallback kind 1) reacts to each change of that field.
 */
class OrderStatusCollector(
    private val viewModel: PriceViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.orderRequestRepository2.selectedOrderFlow.collect { order ->
            if (order is OrderRequest) {
                viewModel.orderStatus.set(order.status)
            }
        }
    }
}
