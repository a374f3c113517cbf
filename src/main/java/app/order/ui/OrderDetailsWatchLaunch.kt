/*
 * Runs OrderDetailsAction with code 12 for each collected watch event.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

internal suspend fun OrderDetailsActivity.OrderDetailsWatchLaunch() {
    activeOrderStatusViewModel.watchEventFlow.collect { OrderDetailsAction(this, 12)() }
}
