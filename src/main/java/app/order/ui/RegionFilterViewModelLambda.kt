/*
 * Returns the host activity's ViewModelStore for index 0 or 2 and its default creation extras for
 * any other index; requireActivity throws when the fragment is detached.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment

// Lambda factory for RegionFilterSelectionFragment.
private class RegionFilterViewModelLambda(
    private val fragment: RegionFilterSelectionFragment,
    private val i: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (i) {

        0, 2 -> fragment.requireActivity().viewModelStore

        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
