package app.order.history

/**
 * One event on an order-history flow, carrying its [content] (OrderHistoryViewModel.statusEvents
 * sends the order status this way).
 */
class Event<out T>(val content: T)
