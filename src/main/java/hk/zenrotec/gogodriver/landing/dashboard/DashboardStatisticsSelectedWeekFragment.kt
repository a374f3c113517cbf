/*
 * Shows a single week's statistics from a DashboardSummaryViewModel owned by this fragment.
 * onCreateView takes its dependencies from the app component, binds the layout and emits the week
 * passed as the WEEKLY_DATA argument into the model. It then starts the observer that fills the
 * week list. Finally it sets the activity toolbar title from the model's message and uses a close
 * icon as the up indicator.
 */
package hk.zenrotec.gogodriver.landing.dashboard

import android.os.Bundle
import app.core3.AppComponent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.core3.TracedFragment
import app.dashboard.DashboardSummaryViewModel
import app.dashboard.emitWeeklyStatistics
import app.dashboard.launchSelectedWeekObserver
import app.util4.dpToPx
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsWeeklyStatistics
import hk.zenrotec.gogodriver.databinding.FragmentDashboardStatisticsSelectedWeekBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

class DashboardStatisticsSelectedWeekFragment : TracedFragment(){

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment with viewModels, so each instance of this screen gets its own model,
     * kept across view recreation.
     */
    val viewModel: DashboardSummaryViewModel by viewModels { viewModelFactory }
    val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_dashboard_statistics_selected_week, container, false)
        val component = (activity as LandingActivity).landingComponent.appComponent as AppComponent

        firebasePerformanceTraceConnector = requireNotNull(component.performanceTrace)
        performanceManager = requireNotNull(component.performanceManager)

        viewModelFactory = requireNotNull(component.viewModelStore)
        requireNotNull(component.zoneProvider)

        val dashboardStatisticsBinding = FragmentDashboardStatisticsSelectedWeekBinding.bind(view)

        dashboardStatisticsBinding.viewModel = viewModel

        // With no WEEKLY_DATA argument nothing is emitted, and the list stays as the model starts
        // out.
        arguments?.getParcelable<TellaTecStatisticsWeeklyStatistics>("WEEKLY_DATA")?.let {
            viewModel.viewModelScope.launch { emitWeeklyStatistics(viewModel, it) }
        }

        val rvDashboardStatisticsCurrentWeek = dashboardStatisticsBinding.rvDashboardStatisticsCurrentWeek
        // Uses the viewLifecycleOwner lifecycleScope, so collection lasts
        // until this fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { launchSelectedWeekObserver(this@DashboardStatisticsSelectedWeekFragment, rvDashboardStatisticsCurrentWeek) }

        (activity as LandingActivity).apply{
            // The title reads message only once, when the view is created, so later changes to
            // message do not update it; a null message gives the text null.
            this.setToolbarTitle(
                this@DashboardStatisticsSelectedWeekFragment.viewModel.message.get().toString(),
                dpToPx(4f)
            )
            (this as AppCompatActivity).supportActionBar?.apply {
                setHomeAsUpIndicator(R.drawable.ic_baseline_close_24)
            }
        }

        return dashboardStatisticsBinding.root
    }

    override fun onDestroyView() {
        // Clear, unlike dispose, leaves the container usable for a later view.
        disposables.clear()
        super.onDestroyView()
    }
}
