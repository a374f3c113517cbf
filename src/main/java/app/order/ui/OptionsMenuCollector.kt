/*
 * Collects optionsMenu and never returns normally; each emission runs OrderDetailsAction kind 13.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

class OptionsMenuCollector(private val activity: OrderDetailsActivity) {
    suspend fun invoke(): Nothing =
        activity.orderDetailsViewModel.optionsMenu
            .collect { OrderDetailsAction(activity, 13)() }

}
