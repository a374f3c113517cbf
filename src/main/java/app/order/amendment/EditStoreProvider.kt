package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentEditFragment

// Supplies the host activity's ViewModelStore or its default CreationExtras, depending on kind.
class EditActivityStoreProducer(
    val fragment: OrderPriceAmendmentEditFragment,
    val kind: Int
) : () -> Any {
    /**
     * Kinds 0 and 2 give the ViewModelStore; any other value gives the CreationExtras. The
     * fragment must be attached.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
