package app.delivery

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The waypoint rows' arrow taps that the delivery details bindings (FragmentDeliveryOrderDetails,
// FragmentDeliveryOrderDetailsFlaggedSurcharge) launch in the view model's scope
// (`new X(viewModel, null)`): each shows that waypoint's map tab through waypointTabFlow, as
// selectWaypointTab does (1 the pickup map, 2 the drop-off map).

/** The pickup row's arrow: the pickup map tab (1). */
class PickupArrowClick(
    private val viewModel: DeliveryOrderViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitWaypointTab(1)
}

/** The drop-off row's arrow: the drop-off map tab (2). */
class DropOffArrowClick(
    private val viewModel: DeliveryOrderViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitWaypointTab(2)
}
