package app.contractorder

import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderActivity

/**
 * Supplies the activity's view model store (kinds 0 and 2) or its default view model
 * creation extras (other kinds).
 */
class ActivityViewModelProvider(val activity: ContractedOrderActivity, val kind: Int) :
    () -> Any? {
    /**
     * Kinds 0 and 2 both return the store; 1 and every other kind return the creation extras.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> activity.viewModelStore
        1 -> activity.defaultViewModelCreationExtras
        2 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
