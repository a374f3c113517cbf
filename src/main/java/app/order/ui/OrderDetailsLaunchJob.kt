/*
 * Runs OrderDetailsAction with code 11 for each collected launch event.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

internal suspend fun OrderDetailsActivity.OrderDetailsLaunchJob() {
    activeOrderStatusViewModel.launchEventFlow.collect { OrderDetailsAction(this, 11)() }
}
