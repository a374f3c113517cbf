/*
 * Shows the dashboard's earning page in its second layout, with a view model scoped to this
 * fragment rather than to the activity. After taking its dependencies from the LandingActivity's
 * component, it binds the view model and starts its load. It then runs two collectors, one filling
 * the breakdown rows and one the previous records, each in its own coroutine tied to the view's
 * lifecycle.
 */
package hk.zenrotec.gogodriver.landing.dashboard.earning.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.core3.TracedFragment
import earnings.EarningV2ViewModel
import earnings.ListRowsCollector
import earnings.SummaryRowsCollector
import hk.zenrotec.gogodriver.databinding.LayoutDashboardEarningV2Binding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import featureflag.FeatureFlagManager
import dagger.internal.Preconditions

class EarningV2Fragment : TracedFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var featureFlagManager: FeatureFlagManager

    /**
     * Scoped to this fragment, so a new EarningV2Fragment gets a fresh instance; built lazily, and
     * only valid after viewModelFactory is set in onCreateView.
     */
    val viewModel: EarningV2ViewModel by viewModels { viewModelFactory }

    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inject dependencies from the landing activity's component
        val component = (activity as LandingActivity).landingComponent.appComponent as AppComponent
        firebasePerformanceTraceConnector = component.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
        performanceManager = component.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
        viewModelFactory = component.viewModelStore.also { Preconditions.checkNotNullFromComponent(it) }
        Preconditions.checkNotNullFromComponent(component.appSettings)
        featureFlagManager = component.userSession.also { Preconditions.checkNotNullFromComponent(it) }

        val binding = LayoutDashboardEarningV2Binding.inflate(inflater)

        binding.viewModel = viewModel
        val earningViewModel = viewModel
        // Called on every view creation, so a view rebuilt from the back stack loads again with
        // the current parameters.
        earningViewModel.onLoad(earningViewModel.loadParams)

        val llBreakdown = binding.lDashboardEarningBreakdown.llBreakdown
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ListRowsCollector(this@EarningV2Fragment, this@EarningV2Fragment, llBreakdown)()
        }

        val llPreviousRecords = binding.llPreviousRecords
        // A separate launch lets this collector start even if the breakdown collector above never
        // returns.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            SummaryRowsCollector(this@EarningV2Fragment, llPreviousRecords)()
        }
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
