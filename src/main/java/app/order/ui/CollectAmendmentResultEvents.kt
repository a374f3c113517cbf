package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

/**
 * SUCCESS events are dropped; every other event type is shown as a snackbar with its value.
 */
internal suspend fun collectAmendmentResultEvents(activity: OrderDetailsActivity) {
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

/** The kinds of the price amendment's result events (OrderAmendmentViewModel.resultEvents). */
enum class EventType { SUCCESS, ERROR }

/**
 * A result event of the price amendment: its [type] and, for an error, the error [value] that the
 * order screen shows as a snackbar (collectAmendmentResultEvents).
 */
class AmendmentEvent(val type: EventType, val value: Throwable?)
