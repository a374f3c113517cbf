/*
 * Lazy provider tied to the amendment fragment's host activity: kind 0 returns its view model
 * store, and any other kind returns its default creation extras.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentFragment

class ViewModelStoreProvider(
    private val fragment: OrderPriceAmendmentFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
