/*
 * Wraps two signature-screen actions as a callable selected by type. A type of 0 returns the
 * hosting activity's details view model delegate value. Any other type clears the drawing, pops
 * the back stack and returns Unit.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment

internal class SignatureScreenAction(
    private val type: Int,
    private val fragment: DeliveryOrderSignatureFragment
) : () -> Any {

    override fun invoke(): Any =
        when (type) {
            0 -> {
                (fragment.activity as DeliveryOrderDetailsActivity).detailsViewModelDelegate.value
            }
            else -> {
                fragment.paintView.clear()
                fragment.parentFragmentManager.popBackStack()
                Unit
            }
        }
}
