/*
 * Runs a new OrderDetailsAction with code 10 on the activity each time secondaryOrderUpdateFlow
 * emits, and suspends for as long as that collection lasts.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

class OrderDetailsSecondaryUpdateTask(
    private val activity: OrderDetailsActivity
) {

    suspend fun run() {
        val flag = OrderDetailsActivity.DEFAULT_FLAG
        activity.activeOrderStatusViewModel.secondaryOrderUpdateFlow.collect {
            OrderDetailsAction(activity, 10)()
        }
    }

}
