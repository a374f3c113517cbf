package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentBooleanFragment

/**
 * requireActivity throws IllegalStateException while the fragment is detached.
 */
class BooleanFragmentStoreProvider(
    private val fragment: OrderPriceAmendmentBooleanFragment,
    private val index: Int
) : () -> Any {
    // Even indices supply the activity's ViewModelStore, odd ones its default creation extras.
    override fun invoke(): Any = when (index) {
        // Only indices 0 and 2 give the ViewModelStore; every other index gives the creation
        // extras.
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
