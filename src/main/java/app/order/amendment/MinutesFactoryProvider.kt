/*
 * Returns the minutes fragment's viewModelFactory for every kind, reading the property on each
 * call instead of capturing it at construction.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalMinutesFragment

class MinutesFactoryProvider(private val fragment: OrderPriceAmendmentAdditionalMinutesFragment, private val kind: Int): () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> { fragment.viewModelFactory }
            else -> fragment.viewModelFactory
        }
    }

}
