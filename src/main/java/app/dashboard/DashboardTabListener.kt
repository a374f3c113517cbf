/*
 * Turns a segment tap into a tab index on the dashboard view model by comparing the segment's text
 * with localized strings: orders gives 0, earnings 1, and the try-now title 2.
 */
package app.dashboard

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.dashboard.DashboardFragment
import app.segment.SegmentViewHolder
import segmented_control.widget.custom.android.com.segmentedcontrol.OnSegmentClickListener

internal class DashboardTabListener(
    private val activity: LandingActivity,
    private val fragment: DashboardFragment,
) : OnSegmentClickListener<SegmentViewHolder> {
    override fun onSegmentClick(holder: SegmentViewHolder) {
        val label = holder.item.text
        // A label that matches none of the three strings leaves selectedTab unchanged, and the
        // first matching branch wins.
        when {
            label == activity.getString(R.string.driver_live_dashboard_orders) -> {
                fragment.viewModel.selectedTab.set(0)
            }
            label == activity.getString(R.string.driver_live_dashboard_earnings) -> {
                fragment.viewModel.selectedTab.set(1)
            }
            label == activity.getString(R.string.try_now_title) -> {
                fragment.viewModel.selectedTab.set(2)
            }
        }
    }
}
