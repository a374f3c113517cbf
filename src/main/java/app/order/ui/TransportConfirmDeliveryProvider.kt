/*
 * Returns the fragment's viewModelFactory for actions 0 to 2. Any other action asks the parent
 * fragment manager to pop its back stack, which runs asynchronously, and returns Unit.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment

class TransportConfirmDeliveryProvider(
    val ownerFragment: TransportOrderConfirmDeliveryFragment,
    val action: Int
) : () -> Any {
    override operator fun invoke(): Any {
        return when (action) {
            0 -> ownerFragment.viewModelFactory
            1 -> ownerFragment.viewModelFactory
            2 -> ownerFragment.viewModelFactory
            else -> {
                ownerFragment.parentFragmentManager.popBackStack()
                Unit
            }
        }
    }
}
