/*
 * Supplies the host activity's ViewModelStore for kind 0, or its default creation extras for any
 * other kind. Either way requireActivity throws if the fragment is detached.
 */
package collectpayment

import hk.zenrotec.gogodriver.order.payment.CollectPaymentFragment
import kotlin.jvm.internal.Lambda

class StoreOrExtrasProvider(
    private val fragment: CollectPaymentFragment,
    private val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
