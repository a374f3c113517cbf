package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlin.jvm.internal.Ref

/**
 * Observe [OrderDetailViewModel.orderActionFlow].
 *
 * Every emission is handed to the activity together with the two shared holders.
 */
internal suspend fun OrderDetailsActivity.observeOrderDetails(
    primaryRef: Ref.ObjectRef<Any?>,
    secondaryRef: Ref.ObjectRef<Any?>,
) {
    // Suspends until the flow completes or the caller is cancelled; the same two holders go with
    // every action.
    orderDetailsViewModel.orderActionFlow.collect { action ->
        onOrderAction(action, primaryRef, secondaryRef)
    }
}
