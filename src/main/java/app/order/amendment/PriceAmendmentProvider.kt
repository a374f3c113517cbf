/*
 * Lazy provider for the price amendment fragment: kind 0 returns the host activity's amendment
 * view model, and any other kind returns the fragment's order-details action.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentFragment

class PriceAmendmentProvider(
    private val fragment: OrderPriceAmendmentFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // The cast fails unless the fragment is attached to an OrderDetailsActivity.
            0 -> (fragment.activity as OrderDetailsActivity).orderPriceAmendmentViewModel
            else -> fragment.orderDetailsAction
        }
    }
}
