/*
 * Hands the fragment's viewModelFactory to a lazy view-model lookup; both branches of the kind
 * switch return the same factory, so kind does not change the result.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentRemoveNetFragment

class AmendmentViewModelFactoryProvider(
    val fragment: OrderPriceAmendmentRemoveNetFragment,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return fragment.viewModelFactory
            }

            else -> {
                return fragment.viewModelFactory
            }
        }
    }
}
