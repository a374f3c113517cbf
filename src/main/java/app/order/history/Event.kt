package app.order.history

/**
 * One event on an order-history flow, carrying its [content].
 */
class Event<out T>(val content: T)
