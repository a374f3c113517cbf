package app.confirmdelivery

import hk.zenrotec.gogodriver.order.delivery.confirmdelivery.DeliveryOrderConfirmDeliveryFragment

// Supplies the hosting activity's view model store or creation extras, depending on kind.
private class ActivityOwnerProvider(
    private val fragment: DeliveryOrderConfirmDeliveryFragment,
    private val kind: Int,
) : Function0<Any> {
    /**
     * Kinds 0 and 2 give the activity's view model store; 1 and every other value give its
     * creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
