/*
 * Launches a coroutine in the activity's lifecycle scope that submits a blacklist request for the
 * order, then replaces a selected OrderRequest with a CompleteOrder copy in the repository and
 * signals the screen to reload. Any exception is passed to the activity's exception handler, so
 * the later steps are skipped when the submit fails.
 */
package app.order.ui

import androidx.lifecycle.lifecycleScope
import hk.zenrotec.gogodriver.data.net.ClientBlackListBody
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlinx.coroutines.launch

fun blacklistClientCoroutine(
    activity: OrderDetailsActivity,
    orderId: String,
) = activity.lifecycleScope.launch {
    try {
        val submitClientBlacklistReq = ClientBlackListBody(
            orderId,
            "other",
            "default_reason",
        )
        activity.driverRepository2.submitClientBlackList(submitClientBlacklistReq)

        val selectedOrder = activity.orderRequestRepository2.selectedOrder
        // Only an OrderRequest selection is converted; any other type, or null, leaves the stored
        // orders untouched.
        if (selectedOrder is OrderRequest) {
            val completeOrder = CompleteOrder()
            completeOrder.updateWith(selectedOrder)
            activity.orderRequestRepository2.storeOrders(listOf(completeOrder))
        }

        OrderDetailsActivity.onClientBlackListed(activity)
    } catch (e: Exception) {
        activity.exceptionHandler.handleException(e)
    }
}

/** The client is blacklisted and the stored order updated: the order screen loads it again. */
internal fun OrderDetailsActivity.Companion.onClientBlackListed(activity: OrderDetailsActivity) {
    activity.refreshRequests.tryEmit(Unit)
}
