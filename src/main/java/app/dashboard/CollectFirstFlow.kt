/*
 * Feeds monthlyStatementEvents to DashboardTabAction kind 0 without any lifecycle gating.
 */
package app.dashboard

import hk.zenrotec.gogodriver.landing.dashboard.DashboardFragment

internal suspend fun collectFirstFlow(fragment: DashboardFragment) {
    fragment.viewModel.monthlyStatementEvents.collect(DashboardTabAction(fragment, 0))
}
