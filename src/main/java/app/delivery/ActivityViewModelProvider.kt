/*
 * Returns one of the host details activity's view models, chosen by selector, each time the map
 * fragment invokes it.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderMapFragment

class ActivityViewModelProvider(
    private val fragment: DeliveryOrderMapFragment,
    private val selector: Int
) : () -> Any {
    override fun invoke(): Any {
        // Any selector other than 0 or 1 yields activeOrderStatusViewModel; if the fragment is not
        // attached to a DeliveryOrderDetailsActivity, the cast throws.
        return when (selector) {
            0 -> (fragment.activity as DeliveryOrderDetailsActivity).deliveryViewModel
            1 -> (fragment.activity as DeliveryOrderDetailsActivity).mapViewModelDelegate.value
            else -> (fragment.activity as DeliveryOrderDetailsActivity).activeOrderStatusViewModel
        }
    }
}
