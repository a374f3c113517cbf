/*
 * Holds the observable state of a number-list amendment: the lock flag and saved counts written by
 * AmendmentCountSync, and whether a tunnel is required and selected. refreshTunnelSelected derives
 * the selected flag from the row counts and the lock.
 */
package app.order.amendment

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import hk.zenrotec.gogodriver.data.net.models.NumberListCount
import hk.zenrotec.gogodriver.data.order.Tunnel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class NumberListAmendmentViewModel(
    var numberListViewModel: AmendmentViewModel
) : ViewModel() {

    val refreshEvents = MutableSharedFlow<Boolean>(
        replay = 0, extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * When a tunnel is required, the flag is set only if a cross-harbour tunnel row has a positive
     * count. Otherwise a locked list counts as selected, and an unlocked one needs any row with a
     * positive count. Returns the stored flag.
     */
    fun refreshTunnelSelected(): Boolean {
        if (isTunnelRequired.get()) {
            val selected = numberListViewModel.itemModels.filter { item -> item.count.get() > 0 }
                .associateBy { item -> item.config.id }
            isTunnelSelected.set(
                Tunnel.entries.filter { tunnel -> tunnel.isCrossHarbourTunnel }
                    .any { tunnel -> selected.containsKey(tunnel.serverName) }
            )
        } else {
            if (isLocked.get()) {
                isTunnelSelected.set(true)
            } else {
                isTunnelSelected.set(numberListViewModel.itemModels.any { model -> model.count.get() > 0 })
            }
        }
        return isTunnelSelected.get()
    }

    var savedCounts: NumberListCount? = null
    val isLocked = ObservableBoolean(false)
    var pendingJob: kotlinx.coroutines.Job? = null
    val isTunnelRequired = ObservableBoolean(false)
    val isTunnelSelected = ObservableBoolean(false)
}
