/*
 * Picks by mode: modes 0 and 1 return the fragment's view-model factory, while any other mode
 * starts chat from the bound chat button and returns Unit.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsFragment

internal class OrderDetailsFragmentAction(
    private val fragment: OrderDetailsFragment,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any = when (this.mode) {
        0 -> {
            this.fragment.viewModelFactory
        }
        1 -> {
            this.fragment.viewModelFactory
        }
        else -> {
            this.fragment.binding!!.chatButton.launchChat()
            Unit
        }
    }
}
