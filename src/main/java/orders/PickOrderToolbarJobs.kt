package orders

import app.delivery.orders.DeliveryOrderListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The delivery pick-order toolbar's filter tap (ToolbarDeliveryPickOrderBinding, launched in the
 * view model's scope as `FilterClickJob(viewModel, null)`): reloadEvents, which the pick-order
 * screen answers by opening the additional-filter screen with the current filters
 * (PickOrderEventCollector kind 0).
 */
class FilterClickJob(
    private val viewModel: DeliveryOrderListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reloadEvents.emit(Unit)
    }
}
