/*
 * Supplies the mover fee fragment's viewModelFactory as a provider; index never changes the
 * result, which is read on each call.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentStandardMoverFeeFragment

class StandardMoverFeeViewModelFactory(
    private val fragment: OrderPriceAmendmentStandardMoverFeeFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> fragment.viewModelFactory
        else -> fragment.viewModelFactory
    }
}
