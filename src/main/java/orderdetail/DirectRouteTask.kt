package orderdetail

import app.order.ui.OrderViewModel2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched on the order status view model (app.flow.EmitDispatcher kind 20) when the selected order
 * asks for no tunnel: it is not an ACTIVE complete order, or its client prefers no tunnel and no
 * cross-island route is required. The driver takes the direct route, so no tunnel prompt shows.
 */
class DirectRouteTask(
    private val viewModel: OrderViewModel2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isCrossHarbourRequired.set(false)
        viewModel.showTunnelPrompt.set(false)
    }
}
