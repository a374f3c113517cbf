/*
 * Shows the dashboard's earning page in its first layout. On each view creation it takes its
 * dependencies from the hosting LandingActivity's component, binds an activity-scoped
 * EarningV1ViewModel, starts its load and sets two text sizes. A coroutine tied to the view's
 * lifecycle then hands the view model's events to an EarningsFlowCollector that fills the stat
 * layout.
 */
package hk.zenrotec.gogodriver.landing.dashboard.earning.v1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core3.AppComponent
import app.core3.TracedFragment
import app.driver3.EarningsFlowCollector
import app.util4.dpToPx
import app.earning.EarningV1ViewModel
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.LayoutDashboardEarningV1Binding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import featureflag.FeatureFlagManager
import dagger.internal.Preconditions

class EarningV1Fragment : TracedFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var featureFlagManager: FeatureFlagManager

    /**
     * Built lazily on first read from the activity's store, so it outlives this view and is shared
     * across the activity; viewModelFactory must be assigned first or the read throws
     * UninitializedPropertyAccessException.
     */
    val viewModel: EarningV1ViewModel by activityViewModels { viewModelFactory }

    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(
            R.layout.layout_dashboard_earning_v1,
            container,
            false
        )
        // Inject dependencies from the landing activity's component
        val component = (activity as LandingActivity).landingComponent.appComponent as AppComponent
        // checkNotNullFromComponent throws NullPointerException on null and passes the value
        // through, so each assignment fails fast; these two fields are inherited from
        // TracedFragment.
        firebasePerformanceTraceConnector = component.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
        performanceManager = component.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
        viewModelFactory = component.viewModelStore.also { Preconditions.checkNotNullFromComponent(it) }
        Preconditions.checkNotNullFromComponent(component.appSettings)
        featureFlagManager = component.userSession.also { Preconditions.checkNotNullFromComponent(it) }

        val binding = LayoutDashboardEarningV1Binding.bind(view)
        binding.viewModel = viewModel
        val earningViewModel = viewModel
        earningViewModel.onLoad(earningViewModel.loadParams)

        // The sizes of the period's earning and of its four figures, which the layout takes from
        // the view model.
        earningViewModel.earningTextSize.set(dpToPx(32))
        earningViewModel.itemTextSize.set(dpToPx(16))

        // The loaded earnings of the selected tab, drawn as the rows of its past periods.
        val statLayout = binding.statLayout
        // Collection pauses below STARTED and is cancelled with the view, so statLayout is not
        // used after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            earningViewModel.events.collect(EarningsFlowCollector(6, this@EarningV1Fragment, statLayout))
        }

        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
