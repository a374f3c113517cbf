/*
 * Runs one of two actions on the region picker activity, chosen by i each time it is invoked with
 * Unit: 0 returns the chosen regions and closes the picker, 1 dismisses the search keyboard.
 */
package app.delivery.regionfilter

import android.app.Activity
import android.content.Intent
import app.util4.hideKeyboard
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.delivery.routepref.DeliveryRegionFilterActivity
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType

class RegionFilterCallback(val activity: DeliveryRegionFilterActivity, val i: Int) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        when (i) {
            0 -> with(activity) {
                // An empty selection keeps the activity open and shows an error snackbar on the
                // search view instead of returning a result.
                if (viewModel.selectedRegionList().isEmpty()) {
                    SnackbarBuilder(SnackbarType.ERROR, binding.searchView, getString(R.string.select_region_message)).show(activity)
                } else {
                    val intent = Intent().apply {
                        putParcelableArrayListExtra("EXTRA_SELECTED_REGIONS", ArrayList(viewModel.selectedRegionList()))
                    }
                    // The result is set before finish() so that the caller receives RESULT_OK
                    // together with the region list.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            1 -> with(activity) {
                binding.searchView.hideKeyboard()
                binding.searchView.clearFocus()
            }
            else -> throw UninitializedPropertyAccessException("lateinit property territoryListAdapter has not been initialized")
        }
    }
}
