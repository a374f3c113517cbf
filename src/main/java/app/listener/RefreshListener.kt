package app.listener

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.driver.coroutines.VanPickEventCollector
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.databinding.FragmentVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlinx.coroutines.launch

/**
 * A list's pull-to-refresh; [kind] names the list. Kind 5 is the van pick-order list
 * (SetUpPickOrderScreen, with the fragment and its binding): the driver's current status goes to
 * the list's status handler (VanPickEventCollector kind 2), which refreshes the driver's location
 * and regions when the driver is online and otherwise stops the refresh indicator. An online pull
 * also loads the orders on offer again (a refresh reloads them only for a changed selection); the
 * load's end stops the indicator.
 */
class RefreshListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val fragment = target as VanPickOrderFragment
        val binding = argument as FragmentVanPickOrderBinding
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val status = fragment.driverRepository2.driverStatusFlow.value
            VanPickEventCollector(fragment, binding, 2).emit(status)
            if (status == DriverStatus.ONLINE && fragment.viewModel.hasLoadedOrders) fragment.viewModel.refreshFilterOption()
        }
    }
}
