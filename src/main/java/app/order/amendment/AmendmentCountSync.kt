/*
 * Locks or unlocks a number-list amendment. When selected, it snapshots the rows' counts and total
 * cost into savedCounts and applies them. Otherwise it restores the rows from that snapshot and
 * clears it. Both paths then store the lock state and recompute the tunnel flag.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.data.net.models.NumberListCount
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AmendmentCountSync(
    private val selected: Boolean,
    private val viewModel: NumberListAmendmentViewModel
) : suspend (CoroutineScope) -> Unit {
    /** Built as a launch block: (arguments, completion). */
    constructor(selected: Boolean, viewModel: NumberListAmendmentViewModel, completion: Continuation<*>?) : this(selected, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        sync()
    }


    fun sync() {
        if (selected) {
            val numberListViewModel = viewModel.numberListViewModel
            val count = NumberListCount()
            var total = BigDecimal.ZERO
            for (item in numberListViewModel.itemModels) {
                val itemCount = item.count.get()
                // Only positive counts enter the map, but every row's totalCost is added to the
                // total.
                if (itemCount > 0) {
                    count.counts[item.config.id] = itemCount
                }
                total = total.add(item.totalCost())
            }
            count.priceTotal = total
            viewModel.savedCounts = count
            viewModel.numberListViewModel.applyCounts()
        } else {
            val count = viewModel.savedCounts
            if (count != null) {
                val numberListViewModel = viewModel.numberListViewModel
                for (item in numberListViewModel.itemModels) {
                    val serverName = item.config.id
                    item.setCount(count.counts[serverName])
                }
            }
            viewModel.savedCounts = null
        }
        // isLocked must be set before refreshTunnelSelected, because that method reads it when no
        // tunnel is required.
        viewModel.isLocked.set(selected)
        viewModel.refreshTunnelSelected()
    }
}
