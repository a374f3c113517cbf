/*
 * A no-argument callback. Mode 0 returns the host activity's amendment view model value, and any
 * other mode clears the drawing and pops the back stack.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.OrderSignatureFragment

internal class OrderSignatureCallback(
    private val fragment: OrderSignatureFragment,
    val mode: Int
) :
    Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                fragment.run { (activity as OrderDetailsActivity).orderAmendmentViewModel.value }
            }
            else -> {
                fragment.apply {
                    paintView.clear()
                }.parentFragmentManager.popBackStack()
                Unit
            }
        }
    }
}
