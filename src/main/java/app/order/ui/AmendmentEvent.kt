package app.order.ui

/** The kinds of the price amendment's result events (OrderAmendmentViewModel.resultEvents). */
enum class EventType { SUCCESS, ERROR }

/**
 * A result event of the price amendment: its [type] and, for an error, the error [value] that the
 * order screen shows as a snackbar (collectOrderDetailsActivityEvents).
 */
class AmendmentEvent(val type: EventType, val value: Throwable?)
