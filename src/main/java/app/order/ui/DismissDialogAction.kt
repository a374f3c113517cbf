package app.order.ui

import androidx.lifecycle.viewModelScope
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment
import kotlinx.coroutines.launch

/**
 * Dialog button actions built with a kind. Kind 4: the OK button of the pinned route's delete
 * warning (RegionFilterClickListener): the region sheet closes and the selected pinned route is
 * deleted (nothing is deleted while no route is selected).
 */
class DismissDialogAction(private val owner: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            4 -> {
                val fragment = owner as RegionFilterSelectionFragment
                fragment.mBottomSheetDialog.dismiss()
                val route = fragment.filterViewModel.selectedPinnedRoute.value ?: return
                val viewModel = fragment.filterViewModel
                viewModel.viewModelScope.launch { viewModel.deletePinnedRoute(route) }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
