package orderdetail

import app.order.ui.PriceViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched on the order screen's price view model (app.flow.EmitDispatcher kind 23) after a pusher
 * update left the selected order no longer ACTIVE (its chat already ended): the order details
 * screen is asked to refresh, so it shows the closed order.
 */
class OrderClosedTask(
    private val viewModel: PriceViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshFlow.emit(Unit)
    }
}
