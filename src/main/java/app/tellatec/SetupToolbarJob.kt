/*
 * Sets up the order assignment toolbar: enables the filter if the flag is on, applies the layout,
 * then binds the view model.
 */
package app.tellatec

import featureflag.FeatureFlag
import app.util4.dpToPx
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ToolbarTellaTecBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment

internal suspend fun TellaTecFragment.SetupToolbarJob() {
    // A missing or off flag leaves needShowFilter as it was; nothing sets it false here.
    featureFlagManager.getFlag(FeatureFlag.ORDER_ASSIGNMENT_FILTER)?.let { filtering ->
        if (filtering.isOn()) viewModel.needShowFilter.set(true)
    }
    landingActivity.applyToolbarConfig(R.layout.toolbar_order_assignment, null, true, dpToPx(4f))
    val view = (activity as? LandingActivity)?.supportActionBar?.customView
    if (view != null) {
        ToolbarTellaTecBinding.bind(view).viewModel = viewModel
    }
}
