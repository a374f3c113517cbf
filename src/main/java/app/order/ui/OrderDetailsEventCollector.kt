/*
 * Shows a snackbar for each error the order details view model emits, except ErrorCode.DEFAULT.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

internal suspend fun collectOrderDetailsEvents(activity: OrderDetailsActivity) {
    activity.orderDetailsViewModel.errorFlow.collect { event ->
        if (event != ErrorCode.DEFAULT) {
            activity.showSnackBar(event)
        }
        Unit
    }
}
