package orderdetails

import app.order.ui.PriceViewModel
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Binds each selected order to the order details view model's fields, with the activity's
 * resources (texts, tunnel names) that [PriceViewModel.bindOrder] formats them with — the same
 * binding OrderDetailsNavAction repeats after an amendment is discarded.
 */
class OrderResourcesCollector(
    private val viewModel: PriceViewModel,
    private val activity: OrderDetailsActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.orderRequestRepository2.selectedOrderFlow.collect { order ->
            if (order is OrderRequest) {
                viewModel.bindOrder(order, activity)
            }
        }
    }
}
