/*
 * Shows order statistics for the current and past weeks from an OrderStatisticsViewModel shared
 * through the activity. onCreateView takes its dependencies from the landing activity's app
 * component, binds the layout, starts loading statistics and records an overview page view. It
 * then starts three collectors on the view lifecycle scope that feed the two week lists, the
 * empty-state text and a status flow. onDestroyView only clears the disposable container.
 */
package hk.zenrotec.gogodriver.landing.dashboard

import android.os.Bundle
import app.core3.AppComponent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.core3.TracedFragment
import app.dashboard.collectStatisticsOnResume
import app.dashboard.launchStatusFlowCollection
import app.dashboard.launchTextFlowCollection
import app.dashboard.LoadOrderStatisticsLambda
import app.dashboard.OrderStatisticsViewModel
import analytics.AnalyticsTracker
import analytics.IntercomConnector
import analytics.Page
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentDashboardStatisticsBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

class DashboardStatisticsFragment : TracedFragment(){

    /**
     * Must be assigned before viewModel is first read, because the activityViewModels lazy uses it
     * at that moment.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var intercomConnector: IntercomConnector

    val viewModel: OrderStatisticsViewModel by activityViewModels { viewModelFactory }

    val disposables = CompositeDisposable()

    val analyticsTracker: AnalyticsTracker by lazy {
        viewModel.dataAnalyticsConnector as AnalyticsTracker
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_dashboard_statistics, container, false)
        val component = (activity as LandingActivity).landingComponent.appComponent as AppComponent

        firebasePerformanceTraceConnector = requireNotNull(component.performanceTrace)
        performanceManager = requireNotNull(component.performanceManager)

        viewModelFactory = requireNotNull(component.viewModelStore)

        // These two results are discarded, so the lines only make a missing zone provider or user
        // session fail here with IllegalArgumentException.
        requireNotNull(component.zoneProvider)
        requireNotNull(component.userSession)
        intercomConnector = requireNotNull(component.intercomConnector)

        val dashboardStatisticsBinding = FragmentDashboardStatisticsBinding.bind(view)
        dashboardStatisticsBinding.viewModel = viewModel
        // Runs on the view model's scope, so each new view starts another load that can outlive
        // the view.
        viewModel.viewModelScope.launch { LoadOrderStatisticsLambda(viewModel)() }

        (viewModel.dataAnalyticsConnector as AnalyticsTracker).trackPage(Page.OA_PAGE_OVERVIEW)

        val rvDashboardStatisticsCurrentWeek = dashboardStatisticsBinding.rvDashboardStatisticsCurrentWeek
        val rvDashboardStatisticsPastWeeks = dashboardStatisticsBinding.rvDashboardStatisticsPastWeeks
        // The list views are taken from the binding before launching, and these coroutines end
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectStatisticsOnResume(this@DashboardStatisticsFragment, rvDashboardStatisticsCurrentWeek, rvDashboardStatisticsPastWeeks)
        }

        val tvOaRecordEmptyStateDescription = dashboardStatisticsBinding.tvOaRecordEmptyStateDescription
        viewLifecycleOwner.lifecycleScope.launch {
            launchTextFlowCollection(this@DashboardStatisticsFragment, tvOaRecordEmptyStateDescription)
        }

        viewLifecycleOwner.lifecycleScope.launch { launchStatusFlowCollection(this@DashboardStatisticsFragment) }

        return dashboardStatisticsBinding.root
    }

    override fun onDestroyView() {
        // Clear, unlike dispose, leaves the container usable for a later view.
        disposables.clear()
        super.onDestroyView()
    }
}
