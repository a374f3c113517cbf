/*
 * Turns each emitted value into one action on the pick-order screen's view model or views.
 */
package app.delivery.orders

import app.util4.dpToPx
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 handles scroll-to-top requests; any other mode handles driver status updates.
internal class PickOrderStatusCollector(
    val fragment: DeliveryPickOrderFragment,
    val binding: FragmentDeliveryPickOrderBinding,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (mode != 0) {
            // Nonzero modes require a DriverStatus; any other value, including null, makes this
            // cast throw.
            val status = value as DriverStatus
            // ONLINE reloads orders; any other status only stops the swipe-refresh spinner.
            if (DriverStatus.ONLINE == status) {
                fragment.viewModel.reloadOrders(true)
            } else {
                binding.swipeRefreshLayout.setRefreshing(false)
            }
        } else {
            // A negative y offset scrolls up by 2000 dp, converted to pixels.
            binding.recyclerView.smoothScrollBy(0, dpToPx(-2000))
        }
    }
}
