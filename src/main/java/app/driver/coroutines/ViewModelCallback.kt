/*
 * Serves the van pick fragment both as a one-argument callback and as a dialog click listener, and
 * kind chooses the behaviour. Kind 0 takes a Boolean and lets PusherRefresher connect the pusher
 * within the view's lifecycle. Any other kind takes a sort type, reports it to analytics, saves it
 * to preferences and to the view model, then re-sorts the last orders.
 */
package app.driver.coroutines

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.util4.getAppPreferences
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment
import kotlinx.coroutines.launch
import org.json.JSONObject

class ViewModelCallback(
    private val fragment: VanPickOrderFragment,
    private val kind: Int
) : Function1<Any?, Unit>, DialogInterface.OnClickListener {
    /** A pick in the sort sheet: the picked row is the sort type; the sheet closes. */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // which is an Int, so only a non-zero kind fits here; kind 0 would throw on its Boolean
        // cast.
        invoke(which)
        dialog.dismiss()
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val enabled = value as Boolean
                // The view owner's lifecycleScope cancels the refresh if the view is destroyed
                // first.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    PusherRefresher(enabled, fragment).refresh()
                }
            }
            else -> {
                val sortType = value as Int
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                // Maps sort type to analytics name: 0 is latest, 2 is highest price, and 1 or any
                // other value is nearest.
                val sortMethod = when (sortType) {
                    0 -> "latest_order"
                    2 -> "highest_price"
                    else -> "nearest_to_my_location"
                }
                // Hard cast: a connector of another type throws before anything is tracked, saved
                // or re-sorted.
                val analytics = viewModel.dataAnalyticsConnector as AnalyticsTracker
                // Compared before selectedSortIndex is overwritten below, so is_changed reflects the
                // previous sort type.
                val hasChanged = viewModel.selectedSortIndex != sortType
                analytics.registerSuperProperties()
                analytics.dataAnalytics.trackEvent(
                    "order_list_sorted",
                    JSONObject().apply {
                        put("order_sort_method", sortMethod)
                        put("is_changed", hasChanged)
                    }
                )
                // apply() writes the preference in the background, so this call does not block.
                context.getAppPreferences().edit().putInt("PREF_SORT_TYPE", sortType).apply()
                viewModel.selectedSortIndex = sortType
                // With lastOrders null, only the stored and selected sort change. Otherwise the
                // display list is rebuilt and then sorted by group.
                viewModel.lastOrders?.let { orders ->
                    val sorted = viewModel.sortOrdersByGroup(viewModel.buildDisplayList(orders))
                    viewModel.viewModelScope.launch {
                        EmitFalseFlagCoroutine(viewModel, sorted)
                    }
                }
            }
        }
    }
}
