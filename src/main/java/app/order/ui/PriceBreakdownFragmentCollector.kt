/*
 * Relays each dialog event the price breakdown fragment emits to the activity's dialogEvents, in
 * arrival order.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment

internal suspend fun priceBreakdownFragmentCollector(
    fragment: OrderPriceBreakdownUnifiedFragment,
    activity: OrderDetailsActivity
) {
    fragment.dialogEvents.collect {
        activity.dialogEvents.emit(it)
    }
}
