/*
 * Rebuilds the order screen's layout and action bar title each time the repository's selected
 * order changes. PRIME and PREMIUM_DELIVERY use the prime layout and ZENROTEC the legacy layout.
 * Each is given the view model's active order type plus the matched type.
 */
package app.order.ui

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.OrderDetailsActivity

internal suspend fun observeSelectedOrder(
    owner: PriceViewModel,
    activity: OrderDetailsActivity
) {
  owner.orderRequestRepository2.selectedOrderFlow.collect { order ->
    when (order.orderType) {
      OrderTypes.PRIME -> {
        activity.setupPrimeOrderLayout(owner.activeOrderType, OrderTypes.PRIME)
        // With no support action bar, the layout still changes but no title is set.
        activity.supportActionBar?.setTitle(R.string.order_details_actioonbar_title)
      }
      OrderTypes.PREMIUM_DELIVERY -> {
        activity.setupPrimeOrderLayout(
            owner.activeOrderType, OrderTypes.PREMIUM_DELIVERY)
        activity.supportActionBar?.setTitle(R.string.premium_delivery_order_details)
      }
      OrderTypes.ZENROTEC -> {
        activity.setupLegacyOrderLayout(owner.activeOrderType, OrderTypes.ZENROTEC)
        activity.supportActionBar?.setTitle(R.string.old_delivery_actioonbar_title)
        // Only the ZENROTEC layout refreshes the price side panel.
        activity.updatePriceSidePanelByOrder()
      }
    }
  }
}
