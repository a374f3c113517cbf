package app.order.item

/**
 * The kind of an order row in the order lists. The order of the constants matters: layouts are
 * picked by ordinal (see OrderFlexibleItem.getLayoutRes).
 */
enum class OrderType {
    BOOKING_BLANK,
    IMMEDIATE,
    BOOKING,
    IN_PROGRESS,
    COMPLETED,
    CANCELLED,
    UNKNOWN,
    DELIVERY,
    DELIVERY_IN_PROGRESS,
    DELIVERY_COMPLETED,
    DELIVERY_CANCELLED
}
