package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

/**
 * SUCCESS events are dropped; every other event type is shown as a snackbar with its value.
 */
internal suspend fun collectOrderDetailsActivityEvents(activity: OrderDetailsActivity) {
    activity.orderPriceAmendmentViewModel.resultEvents.collect { event ->
        when (event.type) {
            EventType.SUCCESS -> {}
            else -> {
                activity.showSnackBar(event.value)
            }
        }
        Unit
    }
}
