package app.order.ui

/**
 * The next step that an order's status and journey allow, which picks the one step button the
 * order details show (OrderStepCollector sets it from the selected order): confirm a claimed order,
 * start driving, arrive at the next waypoint or at the destination, complete a finished trip, or
 * none (an order that is not the driver's to move on).
 */
enum class OrderStep {
    CONFIRM,
    START_DRIVING,
    ARRIVE_AT_WAYPOINT,
    ARRIVE_AT_DESTINATION,
    COMPLETE,
    NONE,
}
