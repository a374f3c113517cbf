/*
 * Pushes each amendment count the view model emits into the order details screen as it arrives.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

private suspend fun collectAmendmentCount(activity: OrderDetailsActivity) {
    activity.amendmentListViewModel.value.countEvents.collect {
        activity.updateAmendmentCount(it)
    }
}
