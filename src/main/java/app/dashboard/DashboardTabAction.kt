package app.dashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.dashboard.DashboardFragment
import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment
import hk.zenrotec.gogodriver.landing.dashboard.earning.v1.EarningV1Fragment
import hk.zenrotec.gogodriver.landing.dashboard.earning.v2.EarningV2Fragment
import hk.zenrotec.gogodriver.landing.dashboard.rating.RatingFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * DashboardFragment's collector of its view model's tab events (EmitDashboardStateLambda): kinds
 * 0..3 put the selected tab's screen into the dashboard's container (0 the monthly earnings, 1 the
 * v2 earnings, 2 the rating tab, 3 the credit statistics); kind 4, the unverified-state button,
 * opens the document upload.
 */
class DashboardTabAction(private val fragment: DashboardFragment, private val kind: Int) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        when (kind) {
            0 -> showTab(EarningV1Fragment())
            1 -> showTab(EarningV2Fragment())
            2 -> showTab(RatingFragment())
            3 -> showTab(DashboardStatisticsFragment())
            else -> (fragment.activity as? LandingActivity)?.deepLinkHandler?.openUploadDocumentNavigation()
        }
    }

    private fun showTab(tab: Fragment) {
        // The dashboard's view may be gone (collectFifthFlowWhenCreated outlives it); then nothing is shown.
        if (fragment.view == null) return
        fragment.childFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.fragment_container, tab)
        }
    }
}
