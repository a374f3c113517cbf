package app.order.ui

import androidx.lifecycle.viewModelScope
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment
import kotlinx.coroutines.launch

/**
 * The buttons of the "a saved filter of this name exists" question (RegionFilterHandler kind 3,
 * shown when saving the named filter failed with the server's message): kind 0 (continue) saves
 * the selection into the existing saved filter of that name (SavePinnedRoutesSuspend); kind 1 (no)
 * leaves everything as it is, the dialog closes itself.
 */
class RegionFilterDialogAction(
    private val fragment: RegionFilterSelectionFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = fragment.regionViewModel
                viewModel.viewModelScope.launch { SavePinnedRoutesSuspend(viewModel).save() }
            }
        }
    }
}
