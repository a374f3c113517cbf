package app.order.ui

import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.flowWithLifecycle
import hk.zenrotec.gogodriver.order.OrderDetailsActivity

internal suspend fun collectOrderDetailsFlow(activity: OrderDetailsActivity) {
  activity.orderDetailsViewModel
      .orderEvents
      .flowWithLifecycle(activity.lifecycle, STARTED)
      .collect { activity.onOrderEvent(it, ResultCode.DEFAULT_FLAG) }
}
