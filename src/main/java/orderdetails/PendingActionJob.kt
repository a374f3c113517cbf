package orderdetails

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the order action left pending (OrderDetailsActivity.launchPendingAction): an order whose
 * payment is pending is confirmed as paid, once.
 */
class PendingActionJob(
    private val activity: OrderDetailsActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.activeOrderStatusViewModel
        if (viewModel.isPaymentPending) {
            viewModel.isPaymentPending = false
            viewModel.confirmOrder(true)
        }
    }
}
