/*
 * Routes FilterActivity callbacks by a type fixed at construction. The branches confirm driving
 * mode, dismiss the loading state, return or apply the filter, show a FilterFragment, or replace
 * one region list in the route view model's filter option. FilterOptionsActions builds types 6, 7
 * and 8 as region-selection callbacks, so the value they receive is the chosen region list.
 */
package app.order.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog
import app.order.history.DialogClickHandler as DialogActionHandler
import app.wallet.DialogClickHandler
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.order.FilterActivity
import hk.zenrotec.gogodriver.order.FilterFragment

/**
 * Generic lambda wrapper for FilterActivity UI callbacks.
 */
class FilterActivityActions(
    private val activity: FilterActivity,
    private val type: Int
) : (Any?) -> Unit {
    /**
     * The constructor's type picks the branch, and any unlisted type does nothing. Types 6, 7
     * and 8 cast value, so a value of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (type) {
            // A positive answer goes to the wallet DialogClickHandler with type 1, and a negative
            // answer goes to the history handler with type 7.
            0 -> {
                AlertDialog.Builder(activity).setTitle(R.string.filter_drivingmode_confirm)
                    .setMessage(R.string.filter_drivingmode_question)
                    .setPositiveButton(R.string.dialog_positive, DialogClickHandler(activity, 1))
                    .setNegativeButton(R.string.dialog_negative, DialogActionHandler(7)).show()
            }

            // Types 1 and 2 behave identically.
            1 -> {
                activity.loadingState?.dismiss()
            }

            2 -> {
                activity.loadingState?.dismiss()
            }

            4 -> {
                // During driving-mode setup the filter is applied in a lifecycle-bound coroutine
                // instead of finishing with a result.
                if (activity.intent.getBooleanExtra("driving_mode_setup", false)) {
                    activity.lifecycleScope.launch { filterApplyCoroutine(activity) }
                } else {
                    val intent = Intent()
                    intent.putExtra("filter_options", activity.routeViewModel.filterOption)
                    intent.putExtra("filter_type", "filter_type_region")
                    intent.putExtra("immediate_start_changed", activity.routeViewModel.filterChanged)
                    // -1 is Activity.RESULT_OK, which hands the caller the edited option and
                    // whether immediate start changed.
                    activity.setResult(-1, intent)
                    activity.finish()
                }
            }

            5 -> {
                // The repository's current option is merged with the edited one; a flow value that
                // is not a FilterOption throws ClassCastException.
                val bundle = Bundle().apply {
                    putParcelable(
                        "filter_options",
                        (activity.driverRepository2.filterOptionFlow.value as FilterOption)
                            .mergeFilters(activity.routeViewModel.filterOption)
                    )
                    putBoolean("driving_mode_setup", true)
                }
                val fragment = FilterFragment().apply { arguments = bundle }
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.replace(R.id.filter_list_container, fragment)
                // Allowing state loss lets the replace run after state is saved, though the change
                // may then be lost on restore.
                transaction.commitAllowingStateLoss()
            }

            // Only the named region list changes; copy carries the other fields over from the
            // current option.
            6 -> {
                val viewModel = activity.routeViewModel
                viewModel.filterOption = viewModel.filterOption.copy(
                    bookingStartRegions = value as List<Region>
                )
            }

            7 -> {
                val viewModel = activity.routeViewModel
                viewModel.filterOption = viewModel.filterOption.copy(
                    immediateEndRegions = value as List<Region>
                )
            }

            8 -> {
                val viewModel = activity.routeViewModel
                viewModel.filterOption = viewModel.filterOption.copy(
                    bookingEndRegions = value as List<Region>
                )
            }

        }
    }
}
