package orderdetail

import app.order.ui.PriceViewModel
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched on the order screen's price view model (app.flow.EmitDispatcher kind 23) after a pusher
 * update was merged into the selected order and the quote's price breakdown and base price were put
 * on it: the screen's price breakdown is drawn again from that order.
 */
class OrderUpdateTask(
    private val viewModel: PriceViewModel,
    private val order: CompleteOrder,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updatePriceBreakdown(order)
    }
}
