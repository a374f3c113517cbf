/*
 * Draws earnings into a LinearLayout as a flow collector: kind 0 hands each emitted list to
 * EarningBreakdownRenderer, and any other kind reads the value as a period index paired with
 * earnings and builds dashboard rows for earlier periods. Each rebuild empties the container and
 * cancels the coroutines started for the previous rows, so a new emission replaces the rows
 * instead of adding to them. Every row gets its own DashboardViewModel2, whose itemFlow is
 * collected in the fragment's lifecycleScope.
 */
package earnings

import app.binding.adapters.EarningBreakdownRenderer
import app.binding2.DateHelpers
import featureflag.FeatureFlag
import app.dashboard.DashboardViewModel2
import app.driver3.EarningsFlowCollector
import app.util4.getPrimaryLocale
import app.util4.MiscUtils
import android.widget.LinearLayout
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import hk.zenrotec.gogodriver.databinding.ItemDashboardBinding
import hk.zenrotec.gogodriver.landing.dashboard.earning.v2.EarningV2Fragment
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EarningRowsRenderer(private val fragment: EarningV2Fragment, private val container: LinearLayout,
                          private val kind: Int) : FlowCollector<Any?> {
    /**
     * Coroutines collecting the itemFlow of each row now shown; emptied at the start of every
     * rebuild.
     */
    private val rowJobs = mutableListOf<Job>()

    override suspend fun emit(value: Any?) {
        when (kind) {
            // These casts are unchecked, so a value that does not match the kind chosen at
            // construction throws ClassCastException.
            0 -> EarningBreakdownRenderer.render(fragment, container, value as List<*>)
            else -> renderEarningRows(value as Pair<Int, List<DriverEarning>>)
        }
    }

    suspend fun renderEarningRows(periodEarnings: Pair<Int, List<DriverEarning>>) {
        val flagManager = fragment.featureFlagManager
        val flag = flagManager.getFlag(FeatureFlag.DASHBOARD_V2)
        // A missing flag counts as off.
        val dashboardV2Enabled = flag != null && flag.isOn()
        val (first, second) = periodEarnings
        // The current period's block and the section title, set only while this page is started: its breakdown's view
        // model is also the month page's (DashboardBreakdownFragment), which shows over the stopped page.
        fragment.viewModel.showLoaded(first, second)

        container.removeAllViews()
        // Old row collectors are cancelled before new ones are launched, so only the current rows'
        // jobs stay alive.
        rowJobs.forEach { it.cancel() }
        rowJobs.clear()
        var nextPeriodStart = MiscUtils.startOfWeek()

        // The start point comes from MiscUtils.startOfWeek(): period 1 forces its day to Monday,
        // period 2 to the first of the month, and period 0 keeps it as returned.
        when (first) {
            1 -> nextPeriodStart[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            2 -> nextPeriodStart[Calendar.DAY_OF_MONTH] = 1
        }

        // One row per earlier period, stepping back one period at a time
        for (i in 1..EarningV2ViewModel.DAYS[first]) {
            // Each pass steps back before matching, so the first row is the period just before the
            // start point; with period 2 and a start point in March, the first lookup is February
            // 1, and WEEK_OF_MONTH -1 moves back seven days.
            when (first) {
                0 -> nextPeriodStart.add(Calendar.DAY_OF_MONTH, -1)
                1 -> nextPeriodStart.add(Calendar.WEEK_OF_MONTH, -1)
                2 -> nextPeriodStart.add(Calendar.MONTH, -1)
            }
            // Only the first earning falling on the same day as the period start is used; earnings
            // with a null date never match, and a period without a match gets no row.
            val earning = second.firstOrNull {
                val date = it.date ?: return@firstOrNull false
                DateHelpers.isSameDay(date, nextPeriodStart.time)
            }
            val context = fragment.context
            if (context != null && earning != null) {
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_dashboard, container, false)
                // The title follows the view model's intervalType, not the period index; any
                // other value, including null, gives an empty title.
                val titleText = when (fragment.viewModel.intervalType.get()) {
                    DriverRepository2.EarningIntervalType.DAILY -> {
                        val formatter = SimpleDateFormat("yyyy/MM/dd EE", getPrimaryLocale(context.resources.configuration))
                        formatter.format(nextPeriodStart.time)
                    }
                    DriverRepository2.EarningIntervalType.WEEKLY -> {
                        // Cloning keeps nextPeriodStart unchanged for the next pass; the range
                        // ends six days later, so a Monday start ends on Sunday.
                        val calendar2 = nextPeriodStart.clone() as Calendar
                        calendar2.add(Calendar.DAY_OF_MONTH, 6)
                        val formatter = SimpleDateFormat("yyyy/MM/dd", Locale.US)
                        fragment.getString(R.string.earning_time_range, formatter.format(nextPeriodStart.time), formatter.format(calendar2.time))
                    }
                    DriverRepository2.EarningIntervalType.MONTHLY -> {
                        val formatter = SimpleDateFormat("yyyy MMMM", getPrimaryLocale(context.resources.configuration))
                        formatter.format(nextPeriodStart.time)
                    }
                    else -> ""
                }

                val binding = ItemDashboardBinding.bind(itemView)
                // A fresh item view model per row, carrying the dashboard flag state.
                val itemViewModel = DashboardViewModel2(dashboardV2Enabled)
                itemViewModel.bindItem(earning, titleText)
                // The job is kept so the next rebuild can cancel this row's collection;
                // lifecycleScope also ends it when the fragment is destroyed.
                rowJobs += fragment.lifecycleScope.launch {
                    itemViewModel.itemFlow.collect(EarningsFlowCollector(7, fragment, earning))
                }
                binding.viewModel = itemViewModel
                container.addView(itemView)
            }
        }
    }
}
