/*
 * Returns the host activity's view model store for kind 0 and its default creation extras
 * otherwise; requireActivity throws if the fragment is detached.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment

internal class FragmentActivityStoreProvider(
    private val fragment: DeliveryOrderReferenceCodeFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
