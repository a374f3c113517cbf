/*
 * Picks the dashboard toolbar. When the MONTHLY_STATEMENT flag is on and the view model is
 * refreshing, it shows the download toolbar bound to the fragment's view model; otherwise it shows
 * a title from dateLabel.
 */
package app.dashboard

import featureflag.FeatureFlag
import app.util4.dpToPx
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ToolbarDashboardDownloadBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.dashboard.DashboardBreakdownFragment

class ShowMonthlyStatementCoroutine(
    private val fragment: DashboardBreakdownFragment,
) {
    suspend fun execute() {
        // A missing flag counts as off, since null compared with true is false.
        if (fragment.featureFlagManager.getFlag(FeatureFlag.MONTHLY_STATEMENT)?.isOn() == true && fragment.viewModel.refreshing) {
            fragment.viewModel.toastEvents.value = ""
            val landingActivity = fragment.activity as? LandingActivity
            landingActivity?.applyToolbarConfig(R.layout.toolbar_dashboard_download, null, false, dpToPx(4.0f))
            // The custom view is read only after applyToolbarConfig has installed the layout, so
            // the binding attaches to the new toolbar.
            val canvasView = (fragment.activity as? LandingActivity)?.supportActionBar?.customView
            canvasView?.let { ToolbarDashboardDownloadBinding.bind(it).setViewModel(fragment.viewModel) }
        } else {
            val landingActivity = fragment.activity as? LandingActivity
            landingActivity?.setToolbarTitle(fragment.dateLabel, dpToPx(4.0f))
        }
    }
}
