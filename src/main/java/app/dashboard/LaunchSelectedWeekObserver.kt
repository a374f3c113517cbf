/*
 * Starts selected-week collection in the fragment view's lifecycle scope, so it ends when the view
 * is destroyed.
 */
package app.dashboard

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsSelectedWeekFragment

import kotlinx.coroutines.launch

/**
 * Returns right after launching and does not wait for the collection.
 */
suspend fun launchSelectedWeekObserver(fragment: DashboardStatisticsSelectedWeekFragment, recyclerView: RecyclerView) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        launchSelectedWeekCollection(fragment, recyclerView)
    }
}
