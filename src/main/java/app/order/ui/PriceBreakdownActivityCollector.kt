/*
 * Relays each refresh event the price breakdown fragment emits to the activity's refreshRequests,
 * in arrival order.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment

internal suspend fun priceBreakdownActivityCollector(
    fragment: OrderPriceBreakdownUnifiedFragment,
    activity: OrderDetailsActivity
) {
    fragment.refreshEvents.collect {
        activity.refreshRequests.emit(it)
    }
}
