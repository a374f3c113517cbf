package app.listener

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.driver.coroutines.VanPickEventCollector
import hk.zenrotec.gogodriver.databinding.FragmentVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlinx.coroutines.launch

/**
 * A list's pull-to-refresh; [kind] names the list. Kind 5 is the van pick-order list
 * (SetUpPickOrderScreen, with the fragment and its binding): the driver's current status goes to
 * the list's status handler (VanPickEventCollector kind 2), which reloads the orders when the
 * driver is online and otherwise stops the refresh indicator.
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
            VanPickEventCollector(fragment, binding, 2).emit(fragment.driverRepository2.driverStatusFlow.value)
        }
    }
}
