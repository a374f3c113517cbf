package app.binding.adapters

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import java.util.WeakHashMap
import earnings.EarningDetailCollector
import app.dashboard.DashboardViewModel
import app.util4.getStringByKey
import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import hk.zenrotec.gogodriver.databinding.ItemDashboardBreakdownBinding
import hk.zenrotec.gogodriver.landing.dashboard.earning.v2.EarningV2Fragment

/**
 * Draws the earnings breakdown of EarningV2's included breakdown (EarningRowsRenderer kind 0, on
 * each list EarningsViewModel.refreshEvents emits): one item_dashboard_breakdown row per breakdown
 * item of the first earning, as DashboardBreakdownFragment draws a single earning's breakdown.
 */
object EarningBreakdownRenderer {

    private val rowJobs = WeakHashMap<LinearLayout, List<Job>>()

    fun render(fragment: EarningV2Fragment, container: LinearLayout, earnings: List<*>) {
        val context = fragment.context ?: return
        // Each emission replaces the rows drawn before.
        container.removeAllViews()
        rowJobs.remove(container)?.forEach { it.cancel() }
        // Only the first earning's items are drawn (EmitEarningBreakdown picks the same one).
        val items = (earnings.firstOrNull() as DriverEarning?)?.earningBreakdownItems ?: return
        val inflater = LayoutInflater.from(context)
        val jobs = mutableListOf<Job>()
        items.forEach { item ->
            val row = ItemDashboardBreakdownBinding.inflate(inflater, container, true)
            val rowModel = DashboardViewModel()
            // The title is the string its key names, else the key itself.
            rowModel.title.set(context.getStringByKey(item.titleKey) ?: item.titleKey)
            rowModel.amount.set(item.amount.toPlainString())
            rowModel.hasExpandView.set(!item.breakdown.isNullOrEmpty())
            rowModel.hasOtherDialog.set(item.showOtherInfo == true)
            row.viewModel = rowModel
            // The row's expand tap (rowModel.selectionEvents) shows the item's detailed breakdown.
            jobs += fragment.lifecycleScope.launch { EarningDetailCollector(rowModel, fragment, item)() }
        }
        rowJobs[container] = jobs
    }
}
