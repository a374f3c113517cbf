package app.delivery.orders

import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder

/**
 * The delivery list's sorts, by SortOption's ordinal: 0 drop-off time, 1 pick-up time, 2 price
 * (the delivery fee). Equal keys fall back to the id, so the order is repeatable.
 */
class OrderComparator(private val kind: Int) : Comparator<DeliveryOrder> {
    override fun compare(o1: DeliveryOrder, o2: DeliveryOrder): Int {
        val ret = when (kind) {
            0 -> o1.dropOffAt.compareTo(o2.dropOffAt)
            1 -> o1.pickupTime.compareTo(o2.pickupTime)
            else -> o1.priceValue.compareTo(o2.priceValue)
        }
        return if (ret != 0) ret else o1.id.compareTo(o2.id)
    }
}
