/*
 * Restarts selected-week collection each time the fragment reaches RESUMED and cancels it when the
 * fragment leaves that state.
 */
package app.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsSelectedWeekFragment

suspend fun launchSelectedWeekCollection(fragment: DashboardStatisticsSelectedWeekFragment, recyclerView: RecyclerView) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectSelectedWeekFlow(fragment, recyclerView)
    }
}
