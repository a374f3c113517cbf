/*
 * Supplies the fragment's viewModelFactory as a provider; every index yields the same factory,
 * read anew on each call.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentBooleanFragment

class BooleanFragmentViewModelFactory(
    private val fragment: OrderPriceAmendmentBooleanFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> fragment.viewModelFactory
        else -> fragment.viewModelFactory
    }
}
