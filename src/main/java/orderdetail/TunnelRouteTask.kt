package orderdetail

import app.order.ui.OrderViewModel2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched on the order status view model (app.flow.EmitDispatcher kind 20) when the selected ACTIVE
 * order names preferred tunnels or requires a cross-island route: the tunnel prompt shows, telling
 * whether a cross-harbour tunnel must be taken.
 */
class TunnelRouteTask(
    private val viewModel: OrderViewModel2,
    private val isCrossTunnelRequired: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isCrossHarbourRequired.set(isCrossTunnelRequired)
        viewModel.showTunnelPrompt.set(true)
    }
}
