/*
 * Reacts to flow values for the van pick order screen, with the behaviour fixed by the mode given
 * at construction. Mode 0 treats each value as a view type and scrolls the list to rows of that
 * type, setting isImmediateAllowed true only for type 100. Mode 1 scrolls back up and resets the
 * anchor to 100. Any other mode treats the value as a driver status, refreshing flows when online
 * and otherwise stopping the pull-to-refresh spinner.
 */
package app.driver.coroutines

import androidx.recyclerview.widget.RecyclerView
import app.util4.dpToPx
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.databinding.FragmentVanPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlinx.coroutines.flow.FlowCollector

class VanPickEventCollector(val fragment: VanPickOrderFragment, val binding: FragmentVanPickOrderBinding, val mode: Int) : FlowCollector<Any?> {

    /**
     * This secondary constructor takes its parameters in swapped order and fixes the mode at 0.
     */
    constructor(binding: FragmentVanPickOrderBinding, fragment: VanPickOrderFragment) : this(fragment, binding, 0)

    override suspend fun emit(value: Any?) {
        when (mode) {
            // scrolls to the items whose view type matches the emitted one
            0 -> {
                // A null or non-number value here fails with a cast error.
                val viewType: Int = (value as Number).toInt()
                val adapter = binding.recyclerView.adapter
                val layoutManager = binding.recyclerView.layoutManager
                if (adapter != null && layoutManager != null) {
                    // Each matching position issues its own scroll request in order, so several
                    // rows of one type produce several requests, ending with the last match.
                    for (position in 0 until adapter.itemCount) {
                        when (binding.recyclerView.adapter?.getItemViewType(position)) {
                            100 -> if (100 == viewType) {
                                layoutManager.smoothScrollToPosition(binding.recyclerView, RecyclerView.State(), position)
                                fragment.viewModel.isImmediateAllowed.set(true)
                            }
                            101 -> if (101 == viewType) {
                                layoutManager.smoothScrollToPosition(binding.recyclerView, RecyclerView.State(), position)
                                fragment.viewModel.isImmediateAllowed.set(false)
                            }
                            102 -> if (102 == viewType) {
                                layoutManager.smoothScrollToPosition(binding.recyclerView, RecyclerView.State(), position)
                                fragment.viewModel.isImmediateAllowed.set(false)
                            }
                        }

                    }
                }
            }
            1 -> {
                // A negative dy scrolls toward the start of the list, by 2000 dp converted to
                // pixels.
                binding.recyclerView.smoothScrollBy(0, (-2000).dpToPx())
                fragment.viewModel.currentAnchor.set(100)
                fragment.viewModel.isImmediateAllowed.set(true)
            }
            else -> if (value as DriverStatus? == DriverStatus.ONLINE) {
                fragment.viewModel.refreshFlowsIfDue()
            } else {
                binding.swipeRefreshLayout.setRefreshing(false)
            }
        }
    }
}
