/*
 * Copies two feature flags into the view model's observables. A flag that is missing counts as off
 * because of the == true check.
 */
package app.dashboard

import featureflag.FeatureFlag

class FetchFeatureFlagsLambda(private val viewModel: DashboardStateHolder) {
    suspend operator fun invoke() {
        val isDashboardV2 = viewModel.featureFlagManager.getFlag(FeatureFlag.DASHBOARD_V2)?.isOn() == true
        viewModel.showSettlementLiveData.set(isDashboardV2);
        val isErrorFeatureFlag = viewModel.featureFlagManager.getFlag(FeatureFlag.ORDER_ASSIGNMENT_STATISTICS)?.isOn() == true
        viewModel.showCreditsPage.set(isErrorFeatureFlag);
    }


}
