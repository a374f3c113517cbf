/*
 * Collects upselling events through ActionCollector only while the fragment is resumed, restarting
 * the collection on each resume.
 */
package app.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment

suspend fun launchStatusFlowCollection(fragment: DashboardStatisticsFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectStatusFlow(fragment)
    }
}
