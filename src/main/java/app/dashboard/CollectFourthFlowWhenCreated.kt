/*
 * Feeds summaryRefreshEvents to DashboardTabAction kind 3, collecting while the fragment is at
 * least CREATED and restarting if it returns there.
 */
package app.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.dashboard.DashboardFragment

internal suspend fun collectFourthFlowWhenCreated(fragment: DashboardFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        fragment.viewModel.summaryRefreshEvents.collect(DashboardTabAction(fragment, 3))
    }
}
