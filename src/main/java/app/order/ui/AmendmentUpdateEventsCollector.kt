/*
 * A suspending function of a CoroutineScope that collects the activity's amendment update events
 * into an OrderDetailsScreenCollector built from the activity and 22; the scope argument goes
 * unused.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlinx.coroutines.CoroutineScope

class AmendmentUpdateEventsCollector(private val orderDetailsActivity: OrderDetailsActivity,
): suspend (CoroutineScope) -> Unit {

    // The collected flow never completes
    override suspend fun invoke(scope: CoroutineScope) {
            orderDetailsActivity.orderPriceAmendmentViewModel.amendmentUpdateEvents.collect(OrderDetailsScreenCollector(orderDetailsActivity, 22))
    }
}
