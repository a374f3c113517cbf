/*
 * Returns a value from the fragment's host activity each time it is called: the ViewModelStore
 * when kind is 0 or 2, otherwise the default ViewModel creation extras.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalHoursFragment

class ActivityStoreProvider(private val fragment: OrderPriceAmendmentAdditionalHoursFragment, private val kind: Int): () -> Any {
    /**
     * The activity is looked up again on every call, and requireActivity throws if the fragment is
     * not attached at that moment.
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
