/*
 * Returns a value from the fragment's host activity on each call: the ViewModelStore when kind is
 * 0 or 2, otherwise the default ViewModel creation extras.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentNumberListFragment

class NumberListActivityProvider(private val fragment: OrderPriceAmendmentNumberListFragment, private val kind: Int): () -> Any {
    /**
     * requireActivity throws if the fragment is not attached when this runs.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> { fragment.requireActivity().viewModelStore }
            1 -> { fragment.requireActivity().defaultViewModelCreationExtras }
            2 -> { fragment.requireActivity().viewModelStore }
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }

}
