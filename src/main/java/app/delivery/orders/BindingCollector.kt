package app.delivery.orders

import hk.zenrotec.gogodriver.databinding.FragmentDeliveryPickOrderBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * The delivery pick-order list's page loads on its binding (DeliveryOrderListViewModel.onlineEvents:
 * true when a load starts, false when it ends): mode 1 shows them as the pull-to-refresh indicator.
 */
internal class BindingCollector(val binding: FragmentDeliveryPickOrderBinding, val mode: Int) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (mode == 1) binding.swipeRefreshLayout.isRefreshing = value
    }
}
