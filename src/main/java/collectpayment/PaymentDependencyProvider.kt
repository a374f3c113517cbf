/*
 * Supplies one of two objects on demand for CollectPaymentFragment. Kind 0 returns its
 * viewModelFactory; any other kind returns the host OrderDetailsActivity's navigationViewModel.
 */
package collectpayment

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.payment.CollectPaymentFragment

class PaymentDependencyProvider(
    private val fragment: CollectPaymentFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.viewModelFactory
            else -> (fragment.activity as OrderDetailsActivity).navigationViewModel
        }
    }
}
