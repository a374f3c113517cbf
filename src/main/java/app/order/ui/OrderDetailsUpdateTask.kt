/*
 * Runs a new OrderDetailsAction with code 9 on the activity each time orderUpdateFlow emits, and
 * suspends for as long as that collection lasts.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

class OrderDetailsUpdateTask(
    private val activity: OrderDetailsActivity
) {

    suspend fun run() {
        val flag = OrderDetailsActivity.DEFAULT_FLAG
        activity.activeOrderStatusViewModel.orderUpdateFlow.collect {
            OrderDetailsAction(activity, 9)()
        }
    }

}
