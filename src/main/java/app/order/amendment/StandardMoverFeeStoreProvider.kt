/*
 * Lets view models for the fee fragment live in its host activity's store rather than the
 * fragment's, so they outlive the fragment and can be shared.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentStandardMoverFeeFragment

// Supplies the host activity's ViewModelStore or its default CreationExtras, depending on kind.
class StandardMoverFeeActivityStoreProducer(
    val fragment: OrderPriceAmendmentStandardMoverFeeFragment,
    val kind: Int
) : () -> Any {
    /**
     * Kinds 0 and 2 return the store. Kind 1 and every other value return the extras.
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
