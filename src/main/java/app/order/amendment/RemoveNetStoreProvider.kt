/*
 * The same scoping for the remove-net fragment: kinds 0 and 2 return the activity's
 * ViewModelStore, and every other kind returns its default creation extras. requireActivity throws
 * if the fragment has no activity.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentRemoveNetFragment

class RemoveNetStoreProvider(
    val fragment: OrderPriceAmendmentRemoveNetFragment,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> fragment.requireActivity().viewModelStore

            1 -> fragment.requireActivity().defaultViewModelCreationExtras

            2 -> fragment.requireActivity().viewModelStore

            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
}
