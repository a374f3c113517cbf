/*
 * Suspends to emit the given int into activeOrderStatusViewModel's orderDetailsAction2.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

suspend fun emitOrderDetailsAction(activity: OrderDetailsActivity, int: Int) {
    activity.activeOrderStatusViewModel.orderDetailsAction2.emit(int)
}
