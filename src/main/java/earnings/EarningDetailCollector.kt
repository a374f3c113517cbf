/*
 * Collects the view model's selectionEvents, handing each to a SuspendingBlock bound to this
 * fragment, view model and detailed item; invoke suspends while collection lasts.
 */
package earnings

import app.order.history.SuspendingBlock
import app.dashboard.DashboardViewModel
import androidx.fragment.app.Fragment
import hk.zenrotec.gogodriver.data.net.models.DriverEarningsDetailedItem

class EarningDetailCollector(private val detailViewModel: DashboardViewModel, private val fragment: Fragment,
                             private val item: DriverEarningsDetailedItem) {
    suspend operator fun invoke() {
        detailViewModel.selectionEvents.collect(SuspendingBlock(16, fragment, detailViewModel, item))
    }
}
