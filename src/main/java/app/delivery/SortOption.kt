package app.delivery

/**
 * How the delivery pick-order list is sorted. [key] is what the filter preferences store and
 * what DeliveryOrderRepository reads back; DeliveryOrderListViewModel picks its comparator by
 * the ordinal.
 */
enum class SortOption(val key: String) {
    DROP_OFF_TIME("drop_off_time"),
    PICK_UP_TIME("pick_up_time"),
    PRICE("price"),
}
