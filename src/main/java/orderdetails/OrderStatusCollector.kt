package orderdetails

import app.order.ui.PriceViewModel
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the view model's order status and its "order is active" flag in step with the selected
 * order.
 */
class OrderStatusCollector(private val viewModel: PriceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.orderRequestRepository2.selectedOrderFlow.collect { order ->
            if (order is OrderRequest) {
                viewModel.orderStatus.set(order.status)
                viewModel.isOrderActive.set(order.status == OrderStatus.ACTIVE)
            }
        }
    }
}
