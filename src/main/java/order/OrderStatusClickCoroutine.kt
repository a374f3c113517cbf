package order

import app.order.ui.OrderViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The price page's amendment button (FragmentOrderPriceBinding launches it in the view model's
 * scope as `OrderStatusClickCoroutine(viewModel, null)`; shown once the trip is finished and an
 * amendment exists): amendmentClicks, on which the order screen opens the price amendment screen.
 */
class OrderStatusClickCoroutine(
    private val viewModel: OrderViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.amendmentClicks.emit(Unit)
    }
}
