/*
 * Feeds the view model's refreshEvents to an ActionCollector bound to the fragment; invoke
 * suspends for as long as collection lasts.
 */
package earnings

import app.collect.ActionCollector
import app.dashboard.DashboardViewModel
import androidx.fragment.app.Fragment

class EarningRefreshCollector(private val viewModel: DashboardViewModel, private val fragment: Fragment) {
    suspend operator fun invoke() {
        viewModel.refreshEvents.collect(ActionCollector(fragment, 27))
    }
}
