/*
 * Supplies the hosting activity's ViewModelStore for actions 0 and 2 and its default creation
 * extras for any other action, so view models are scoped to the activity. requireActivity throws
 * when the fragment is detached.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

class OrderDetailsFragmentStoreProvider(
    val ownerFrag: OrderDetailsFragment,
    val action: Int
) : () -> Any {
    override operator fun invoke(): Any {
        return when (action) {
            0 -> ownerFrag.requireActivity().viewModelStore
            1 -> ownerFrag.requireActivity().defaultViewModelCreationExtras
            2 -> ownerFrag.requireActivity().viewModelStore
            else -> ownerFrag.requireActivity().defaultViewModelCreationExtras
        }
    }
}
