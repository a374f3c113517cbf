/*
 * Runs one of two actions, chosen by the mode fixed at construction, each time it is invoked with
 * a single argument. Mode 0 shows a dialog asking the user to enable location services. Any other
 * mode reads the argument as a result code. A nonzero code is shown as an error snackbar. Zero
 * applies the chosen filters: during driving-mode setup they go forward to the route filter page,
 * and otherwise they return to the calling activity as its result.
 */
package app.order.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.util4.findContentView
import androidx.appcompat.app.AlertDialog
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.FilterFragment
import hk.zenrotec.gogodriver.order.RouteFilterFragment
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType

internal class FilterFragmentCallback(
    private val fragment: FilterFragment,
    val mode: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(p1: Any?) {
        // Only 0 is singled out, so every other mode value takes the result-code path.
        when(mode){
            0 -> fragment.run {
                activity?.let {
                    AlertDialog.Builder(it).run {
                        setTitle(R.string.location_service_disabled)
                        setMessage(R.string.go_to_setting_to_enable_location_service)
                        setPositiveButton(R.string.ok, app.wallet.DialogClickHandler(fragment, 2))
                        // Cancel only closes the dialog and does nothing else.
                        setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
                        show()
                    }
                }
            }
            else -> fragment.run {
                (p1 as Int?).let {
                    activity?.run {
                        // A nonzero value is used as the string resource id of the snackbar text,
                        // and 0 means there is no error.
                        if(it != 0){
                            // The snackbar is shown only when a content view exists to attach it
                            // to.
                            findContentView(this)?.let { view ->
                                SnackbarBuilder(SnackbarType.ERROR, view, getString(it!!)).show(requireActivity())
                            }
                        } else {
                            // True only when the fragment's arguments hold driving_mode_setup as
                            // true, so a missing bundle or key counts as false.
                            val isDrivingMode =
                                ((arguments != null) && (arguments?.getBoolean("driving_mode_setup") == true))
                            if (isDrivingMode) {
                                val data = Bundle()
                                // The repository's current filter options are passed through
                                // mergeFilters together with this page's current options.
                                data.putParcelable(
                                    "filter_options",
                                    (driverRepository2.filterOptionFlow.value).mergeFilters(
                                        viewModel.currentFilterOptions()
                                    )
                                )
                                data.putBoolean("driving_mode_setup", true)
                                // This local shadows the constructor's fragment within this block,
                                // so replace() below uses the new RouteFilterFragment.
                                val fragment = RouteFilterFragment()
                                fragment.arguments = data
                                // The routes page takes the requirements page's place, where the region picker opens over it and goes back to it.
                                activity?.supportFragmentManager?.beginTransaction()?.apply {
                                    replace(R.id.container, fragment)
                                    // Commits even after the activity has saved its state, where
                                    // commit() would throw, so the change can be lost on restore.
                                    commitAllowingStateLoss()
                                }
                            } else {
                                val data = Intent()
                                data.putExtra("filter_options", viewModel.currentFilterOptions())
                                data.putExtra("filter_type", "filter_type_extra_requirement")
                                // The caller gets the current options tagged as extra
                                // requirements, and then this activity closes.
                                setResult(Activity.RESULT_OK, data)
                                finish()
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }

}
