package orderdetails

import app.order.ui.PriceViewModel
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The order details screen's price breakdown follows the selected order: each selected order with
 * details is turned into breakdown rows by [PriceViewModel.updatePriceBreakdown]. Launched in the
 * activity's lifecycle scope, so it runs as long as the activity lives.
 */
class SelectedOrderCollector(
    private val viewModel: PriceViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.orderRequestRepository2.selectedOrderFlow.collect { order ->
            if (order is DetailedOrder) {
                viewModel.updatePriceBreakdown(order)
            }
        }
    }
}
