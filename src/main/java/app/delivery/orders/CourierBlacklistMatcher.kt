package app.delivery.orders

import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder

/**
 * Kind 0: whether the delivery order's user is on the couriers' blacklist (the user ids that
 * DeliveryOrderRepository keeps as strings). OrderListBuilder removes such orders from the list.
 */
class CourierBlacklistMatcher(
    private val blacklist: Set<String>,
    private val kind: Int,
) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = when (kind) {
        0 -> {
            val userId = (value as DeliveryOrder).userId
            // An order without a user is never on the list.
            userId != null && blacklist.contains(userId.toString())
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
