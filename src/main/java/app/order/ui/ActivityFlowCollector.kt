/*
 * Reacts to refresh events from the chat view model, seen as a number-list amendment view model. A
 * true event reloads order and client config, fetches price amendments for the selected order, and
 * reports a number-list order change only before pickup is done. A false event reports the change
 * at once.
 */
package app.order.ui

import app.order.amendment.NumberListAmendmentViewModel
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.order.OrderDetailsActivity

/** The order change that a number-list (tunnel) amendment makes (OrderDetailsActivity.onOrderChange). */
internal const val NUMBER_LIST_AMENDMENT = 1

internal suspend fun collectRefreshEvents(activity: OrderDetailsActivity) {
  (activity.chatViewModel.value as NumberListAmendmentViewModel).refreshEvents.collect {
    result ->
    if (result) {
      // When this returns true, the rest of this event is skipped; the next event is still
      // collected.
      if (activity.orderDetailsViewModel.updateOrderAndClientConfig()) return@collect
      activity.orderDetailsViewModel.orderRequestRepository2.also { repository ->
        activity.orderDetailsViewModel.fetchPriceAmendments(
          (repository.selectedOrder as CompleteOrder).id)
      }
      if (!activity.activeOrderStatusViewModel.isPickupDone.get())
          activity.onOrderChange(
              NUMBER_LIST_AMENDMENT)
    } else {
      activity.onOrderChange(NUMBER_LIST_AMENDMENT)
    }
  }
}
