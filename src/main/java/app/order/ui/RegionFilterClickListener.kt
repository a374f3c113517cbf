/*
 * Handles a click on one of the pinned route sheet's buttons, choosing the action from callbackId,
 * fixed at construction: 0 and any value other than 1 or 2 close the sheet, 2 applies the
 * currently selected pinned route, and 1 opens a confirmation dialog whose buttons are handled by
 * the callback objects it is given.
 */
package app.order.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.callback.IndexedCallback
import app.dialog.AlertBuilder
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.PinnedRoutePreference
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment
import kotlinx.coroutines.launch

/**
 * The buttons of a pinned route's region sheet (RegionFilterCollector kind 0): callbackId 1 (delete)
 * asks for confirmation, 2 (apply) applies the route's regions (emitPinnedRegions), and any other
 * value dismisses the sheet.
 */
class RegionFilterClickListener(
    val fragment: RegionFilterSelectionFragment,
    val callbackId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (callbackId == 0) {
            fragment.mBottomSheetDialog.dismiss()
        } else if (callbackId != 1) {
            if (callbackId != 2) {
                fragment.mBottomSheetDialog.dismiss()
            } else {
                val currentPinnedRoute = fragment.filterViewModel.selectedPinnedRoute.value as PinnedRoutePreference?
                if (currentPinnedRoute != null) {
                    val viewModel = fragment.filterViewModel
                    // The emit runs in viewModelScope, so it is cancelled if the view model is
                    // cleared.
                    viewModel.viewModelScope.launch {
                        viewModel.emitPinnedRegions(currentPinnedRoute)
                    }
                }
            }
        } else {
            val builder = AlertBuilder(
                fragment.getString(R.string.pinned_route_update_warning_title)
            ).apply {
                setPositiveButton(
                    fragment.getString(R.string.pinned_route_update_warning_ok_button),
                    DismissDialogAction(fragment, 4)
                )
                setNegativeButton(
                    fragment.getString(R.string.pinned_route_update_warning_cancel_button),
                    IndexedCallback(18)
                )
            }.build()
            // Showing it through the child fragment manager ties the dialog to this fragment.
            builder.showDialog(fragment.getChildFragmentManager())
        }
    }
}
