package predicates

import hk.zenrotec.gogodriver.data.order.DisplayOrder
import hk.zenrotec.gogodriver.data.order.ImmediacyType
import hk.zenrotec.gogodriver.data.order.OrderRequest

/**
 * A filter on orders; kind selects the test. Kind 14: the order is immediate and not the ASAP
 * section's placeholder head (OrderListViewModel removes those from the list in pick-booking mode, driving
 * mode; the head, which holds the driving-mode switch, stays).
 */
class OrderPredicate(private val kind: Int) : (OrderRequest) -> Boolean {
    override fun invoke(order: OrderRequest): Boolean = when (kind) {
        14 -> order.immediacyType == ImmediacyType.IMMEDIATE && order !is DisplayOrder
        else -> throw IllegalArgumentException("kind $kind")
    }
}
