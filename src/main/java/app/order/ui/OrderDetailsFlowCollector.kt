package app.order.ui

import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.flowWithLifecycle
import hk.zenrotec.gogodriver.order.OrderDetailsActivity

internal suspend fun collectOrderDetailsFlow(activity: OrderDetailsActivity) {
  activity.orderDetailsViewModel
      .orderEvents
      .flowWithLifecycle(activity.lifecycle, STARTED)
      .collect { activity.onOrderEvent(it, OrderDetailsActivity.DEFAULT_FLAG) }
}

/** An order event while the screen is started: the order screen loads the order again. */
internal suspend fun OrderDetailsActivity.onOrderEvent(event: Unit, flag: Int) {
    refreshRequests.emit(event)
}
