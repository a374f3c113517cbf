/*
 * Supplies the host activity's view model store for kinds 0 and 2 and its default creation extras
 * for any other kind.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentMovingHelpFragment

class ActivityViewModelProvider(
    private val fragment: OrderPriceAmendmentMovingHelpFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // requireActivity throws when the fragment is not attached, so invoke must run only while
        // it is.
        val activity = fragment.requireActivity()
        return when (kind) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelCreationExtras
            2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
