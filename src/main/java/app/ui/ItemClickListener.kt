/*
 * Handles list clicks for three kinds of target chosen by type, with position being the clicked
 * row. Type 0 applies a bottom-sheet selection, and type 1 forwards the position to a region
 * adapter callback. Every other type opens a weekly statistics detail screen.
 */
package app.ui

import hk.zenrotec.gogodriver.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsWeeklyStatistics
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment
import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsSelectedWeekFragment
import app.order.ui.RegionAndStatisticsAdapter
import app.dashboard.SessionTracker
import app.dialog.builder.BottomSheetBuilder as BottomSheetDialog
import app.dialog.builder.SheetItemHolder
import ui.region.RegionListAdapter

class ItemClickListener(
    val target: Any,
    val position: Int,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val target = target as SheetItemHolder
                val sheet = target.sheet
                val selectedIndex = target.selectedIndex
                val currentPosition = position
                // Clicking the already selected row skips select, but the dialog is dismissed
                // either way.
                if (currentPosition != selectedIndex) {
                    BottomSheetDialog.select(sheet, target.items[currentPosition])
                }
                sheet.dialog.dismiss()
            }

            1 -> (target as RegionListAdapter).selectionCallback?.invoke(position)
            else -> {
                // Each cast in this chain throws if the adapter's listener or fragment is of
                // another type.
                val tracker = ((target as RegionAndStatisticsAdapter).regionMapOrListener as SessionTracker).fragment as DashboardStatisticsFragment
                val landingNavigator = (tracker.requireActivity() as LandingActivity).deepLinkHandler
                // position must be a valid index into weeklyStatistics, or this throws.
                val statistics = tracker.viewModel.oaStatistics.historicalData.weeklyStatistics[position] as TellaTecStatisticsWeeklyStatistics
                val fragment: Fragment = DashboardStatisticsSelectedWeekFragment()
                val bundle = Bundle()
                bundle.putParcelable("WEEKLY_DATA", statistics)
                fragment.arguments = bundle
                val fragmentManager = landingNavigator.activity.supportFragmentManager
                val backStackRecord = fragmentManager.beginTransaction()
                // Because replace is paired with addToBackStack, Back pops this fragment and
                // restores the previous content of landingFrame.
                backStackRecord.replace(
                    R.id.landingFrame,
                    fragment
                )
                backStackRecord.addToBackStack(null)
                // commitAllowingStateLoss commits even after the activity has saved its state, at
                // the cost of this transaction being lost if that state is restored.
                backStackRecord.commitAllowingStateLoss()
            }
        }
    }
}
