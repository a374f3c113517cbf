/*
 * Stores the filter option on the repository, puts both preferences, then finishes FilterActivity
 * with RESULT_OK and an intent carrying the option.
 */
package app.order.ui

import android.app.Activity
import android.content.Intent
import app.dialog2.ChatErrorHandler
import hk.zenrotec.gogodriver.order.FilterActivity

suspend fun filterApplyCoroutine(filterActivity: FilterActivity) {
    // This is set outside the try, so if a put throws the option stays set, no result is sent and
    // the activity stays open.
    filterActivity.driverRepository2.setFilterOption(filterActivity.routeViewModel.filterOption)
    try {
        filterActivity.driverRepository2.putOrderPreference()
        filterActivity.driverRepository2.putRegionPreference(filterActivity.currentLocation)
        val intent = Intent().apply {
            putExtra("filter_options", filterActivity.routeViewModel.filterOption)
            putExtra("filter_type", "filter_type_region")
            putExtra("immediate_start_changed", filterActivity.routeViewModel.filterChanged)
        }
        filterActivity.setResult(Activity.RESULT_OK, intent)
        filterActivity.finish()
    } catch (e: Exception) {
        filterActivity.exceptionHandler.handleException(e)
    }
}
