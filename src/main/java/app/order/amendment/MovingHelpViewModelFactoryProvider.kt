package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentMovingHelpFragment

/**
 * Returns the moving-help fragment's viewModelFactory; every kind yields the same factory, read
 * from the fragment at call time.
 */
class MovingHelpViewModelFactoryProvider(
    private val fragment: OrderPriceAmendmentMovingHelpFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.viewModelFactory
            else -> fragment.viewModelFactory
        }
    }
}
