/*
 * Adapts one object to two callback interfaces. As an Rx consumer it turns each emitted value into
 * a click on the stored listener. As a swipe-to-refresh listener it reloads pick orders for the
 * stored fragment and binding, then logs a pull-to-refresh analytics event. The casts of target
 * and argument assume the matching types for whichever role the instance is registered in, and
 * throw ClassCastException otherwise.
 */
package com.google.firebase.messaging

import analytics.AnalyticsTracker
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryPickOrderBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment
import io.reactivex.functions.Consumer
import org.json.JSONObject
import orderlist.RefreshPickOrdersBlock

/**
 * Callback shared by several call sites; [kind] selects what is done with
 * [target] and [argument].
 */
class g_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Consumer<Any?>,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * The emitted value t is ignored. Each emission triggers one onClick, with argument passed as
     * the view, which may be null.
     */
    override fun accept(t: Any?) {
        (target as View.OnClickListener).onClick(argument as View?)
    }

    override fun onRefresh() {
        val fragment = target as DeliveryPickOrderFragment
        val binding = argument as FragmentDeliveryPickOrderBinding
        // The refresh runs in the fragment's lifecycle scope, so it is cancelled with that
        // lifecycle. The analytics below run right away without waiting for the refresh to finish.
        fragment.lifecycleScope.launch(block = RefreshPickOrdersBlock(fragment, binding, null))
        val viewModel = fragment.viewModel
        // An event is tracked only while the screen is active and the tab at position 2 is
        // selected.
        if (viewModel.screenState.active && viewModel.tabState.position == 2) {
            val activity = fragment.activity
            // If the host is any other activity, or there is none, tracking is skipped, because
            // the filters are read from LandingActivity's view model.
            val landingActivity = if (activity is LandingActivity) {
                activity
            } else {
                null
            }
            if (landingActivity != null) {
                val connector = fragment.dataAnalyticsConnector
                val filters = landingActivity.landingViewModel.filters
                val analytics = connector as AnalyticsTracker
                analytics.registerSuperProperties()
                val properties = JSONObject()
                properties.put("instant", filters.showInstantOrder)
                properties.put("size", filters.size.toString())
                properties.put("weight", filters.weight.toString())
                // The boolean selects the pickup regions (true) or the dropoff regions (false)
                // from the same filters.
                properties.put("pickup_location", AnalyticsTracker.regionIdsJson(filters, true))
                properties.put("dropoff_location", AnalyticsTracker.regionIdsJson(filters, false))
                properties.put("sort", AnalyticsTracker.sortLabel(filters.sort.key))
                analytics.dataAnalytics.trackEvent("pull_to_refresh", properties)
            }
        }
    }
}
