/*
 * Lazy provider for the misc fragment's view model factory; every kind value returns that same
 * factory.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentMiscFragment

class MiscViewModelFactoryProvider(
    private val fragment: OrderPriceAmendmentMiscFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.viewModelFactory
            else -> fragment.viewModelFactory
        }
    }
}
