/*
 * Returns the host activity's ViewModelStore for index 0, 2 or 4 and its default creation extras
 * for any other index; requireActivity throws when the fragment is detached.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment

// Lambda factory for TransportOrderConfirmDeliveryFragment.
private class ConfirmDeliveryViewModelLambda(
    private val fragment: TransportOrderConfirmDeliveryFragment,
    private val i: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (i) {

        0, 2, 4 -> fragment.requireActivity().viewModelStore

        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
