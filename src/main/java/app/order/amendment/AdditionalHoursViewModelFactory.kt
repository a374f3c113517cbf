/*
 * Returns the additional-hours fragment's viewModelFactory; every kind yields the same factory,
 * read from the fragment at call time.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalHoursFragment

class AdditionalHoursViewModelFactory(
    private val fragment: OrderPriceAmendmentAdditionalHoursFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.viewModelFactory
            else -> fragment.viewModelFactory
        }
    }
}
