package app.order.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The click jobs that the data-binding classes launch in the view model's scope, in the form the
// Java bindings build them (`new X(viewModel, null)`): each runs the suspend body of the same name.

/** ActivityOrderDetailsBinding's copy-id click: runs [orderFlowEmitCoroutine]. */
class OrderFlowEmitCoroutine(
    private val viewModel: PriceViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = orderFlowEmitCoroutine(viewModel)
}

/** FragmentTransportOrderConfirmDeliveryBinding's confirm click: runs [flowEmitCoroutine]. */
class FlowEmitCoroutine(
    private val viewModel: EpodSubmitViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flowEmitCoroutine(viewModel)
}

/** FragmentTransportOrderConfirmDeliveryBinding's release click: runs [emitReleaseEvent]. */
class ReleaseEventEmitter(
    private val viewModel: EpodSubmitViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitReleaseEvent(viewModel)
}
