/*
 * Removes the given fragment from OrderDetailsActivity with a state-loss-tolerant commit and pops
 * the back stack, after a reset chosen by kind. Kind 0 resets nothing. Kind 1 first copies the
 * active order status's price amendment into the amendment view model. Any other kind discards the
 * pending amendment, clears loading and goCoin, and rebinds the selected order.
 */
package app.order.ui

import app.core3.TracedFragment
import hk.zenrotec.gogodriver.data.net.models.PriceAmendment
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.order.OrderDetailsActivity

class OrderDetailsNavAction(
    private val activity: OrderDetailsActivity,
    private val fragment: TracedFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.remove(fragment)
        transaction.commitAllowingStateLoss()
        activity.supportFragmentManager.popBackStack()
            }
            1 -> {
        // Falls back to the original amendment (the order's own requirements) when the active order status has none.
        activity.orderPriceAmendmentViewModel.amendment = activity.activeOrderStatusViewModel.priceAmendment?.deepCopy() ?: activity.orderPriceAmendmentViewModel.originalAmendment.deepCopy()
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.remove(fragment)
        transaction.commitAllowingStateLoss()
        activity.supportFragmentManager.popBackStack()
            }
            else -> {
        // Discard the pending amendment and rebind the selected order
        activity.orderPriceAmendmentViewModel.amendment = activity.orderPriceAmendmentViewModel.originalAmendment.deepCopy()
        // Cleared so that a later kind 1 call falls back to originalAmendment; the selected order
        // is then rebound only if it is an OrderRequest.
        activity.activeOrderStatusViewModel.priceAmendment = null
        activity.orderDetailsViewModel.isLoading.set(false)
        activity.orderDetailsViewModel.goCoin.set("")
        (activity.orderRequestRepository2.selectedOrder as? OrderRequest)?.let { activity.orderDetailsViewModel.bindOrder(it, activity) }
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.remove(fragment)
        transaction.commitAllowingStateLoss()
        activity.supportFragmentManager.popBackStack()
            }
        }
    }
}
