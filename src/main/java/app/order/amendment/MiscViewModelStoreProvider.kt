/*
 * Lazy provider tied to the misc fragment's host activity: kinds 0 and 2 return its view model
 * store, and any other kind returns its default creation extras.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentMiscFragment

class MiscViewModelStoreProvider(
    private val fragment: OrderPriceAmendmentMiscFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
