package hk.zenrotec.gogodriver.landing.dashboard

import android.os.Bundle
import app.core3.AppComponent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.core3.TracedFragment
import app.dashboard.BreakdownResultCallback
import app.dashboard.EarningBreakdownCollector
import app.dashboard.EarningsViewModel
import app.dashboard.ShowMonthlyStatementCoroutine
import app.tellatec.FunctionDelegateObserver
import earnings.EarningDetailCollector
import earnings.EarningRefreshCollector
import featureflag.FeatureFlagManager
import app.util4.getPrimaryLocale
import app.util4.getStringByKey
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import hk.zenrotec.gogodriver.databinding.LayoutDashboardEarningBreakdownBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

/**
 * Driver app dashboard earning breakdown component.
 */
class DashboardBreakdownFragment : TracedFragment() {

    var dateLabel: String = ""
    var monthKey: String = ""
    val statementType = "monthlyStatement"

    lateinit var viewModel: EarningsViewModel

    lateinit var featureFlagManager: FeatureFlagManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_dashboard_earning_breakdown, container, false)

        val component = (activity as LandingActivity).landingComponent.appComponent as AppComponent

        firebasePerformanceTraceConnector = requireNotNull(component.performanceTrace)
        performanceManager = requireNotNull(component.performanceManager)

        requireNotNull(component.viewModelStore)

        featureFlagManager = requireNotNull(component.userSession)

        val binding = LayoutDashboardEarningBreakdownBinding.bind(view)

        binding.viewModel = viewModel

        val earning = arguments?.getParcelable<DriverEarning>("item")

        val appContext = context
        // Without a context or an earning date nothing is formatted, the labels stay empty and no
        // breakdown collection starts, but the observers below are still registered.
        if (appContext != null && earning?.date != null) {
            // Monthly view labels year and abbreviated month; daily view adds day and weekday.
            // Both use the configuration's primary locale.
            dateLabel = if (viewModel.isMonthlyView) {
                SimpleDateFormat("yyyy MMM", getPrimaryLocale(appContext.resources.configuration)).format(earning.date)
            } else {
                SimpleDateFormat(
                    "yyyy/MM/dd EEE",
                    getPrimaryLocale(appContext.resources.configuration)
                ).format(earning.date)
            }

            // monthKey uses the numeric year-month pattern in both views, unlike the display
            // label.
            monthKey = SimpleDateFormat(
                "yyyy-MM",
                getPrimaryLocale(appContext.resources.configuration)
            ).format(earning.date)

            viewModel.earningTitle.set(dateLabel)
            viewModel.updateEarningsSummary(listOf(earning), earning.date, null, true)

            lifecycleScope.launchWhenStarted { EarningBreakdownCollector(this@DashboardBreakdownFragment, this@DashboardBreakdownFragment, binding, earning).execute() }
        }

        // The monthly statement (FetchMonthlyStatement): its content, a base64 PDF, is shared (kind 0);
        // a server message is shown in a snackbar (kind 1). Both observers are bound to
        // viewLifecycleOwner, so they are removed when the view is destroyed and added again with
        // each new view.
        viewModel.toastEvents.observe(viewLifecycleOwner, FunctionDelegateObserver(BreakdownResultCallback(this, 0), 2))
        viewModel.dialogEvents.observe(viewLifecycleOwner, FunctionDelegateObserver(BreakdownResultCallback(this, 1), 2))

        return view
    }

    override fun onResume() {
        // Runs on every resume, so returning to this screen starts another
        // ShowMonthlyStatementCoroutine.
        lifecycleScope.launchWhenStarted { ShowMonthlyStatementCoroutine(this@DashboardBreakdownFragment).execute() }
        super.onResume()
    }

    /**
     * Fills [binding]'s breakdown list with one row (item_dashboard_breakdown) per item: its
     * title (the string its key names, else the key) and amount; a row with sub-items expands and
     * a row with other info opens its dialog.
     */
    fun setupEarningBreakdownItems(binding: LayoutDashboardEarningBreakdownBinding, items: List<hk.zenrotec.gogodriver.data.net.models.DriverEarningsDetailedItem>?) {
        binding.llBreakdown.removeAllViews()
        items?.forEach { item ->
            val row = hk.zenrotec.gogodriver.databinding.ItemDashboardBreakdownBinding.inflate(layoutInflater, binding.llBreakdown, true)
            val rowModel = app.dashboard.DashboardViewModel()
            rowModel.title.set(requireContext().getStringByKey(item.titleKey) ?: item.titleKey)
            rowModel.amount.set(item.amount.toPlainString())
            rowModel.hasExpandView.set(!item.breakdown.isNullOrEmpty())
            rowModel.hasOtherDialog.set(item.showOtherInfo == true)
            row.viewModel = rowModel
            // The row's other-info tap (rowModel.refreshEvents) opens the dashboard's info dialog.
            lifecycleScope.launch { EarningRefreshCollector(rowModel, this@DashboardBreakdownFragment)() }
            // The row's expand tap (rowModel.selectionEvents) shows the item's detailed breakdown.
            lifecycleScope.launch { EarningDetailCollector(rowModel, this@DashboardBreakdownFragment, item)() }
        }
    }
}
