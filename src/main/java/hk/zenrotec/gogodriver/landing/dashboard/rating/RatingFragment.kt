/*
 * Shows the dashboard's rating page. On each view creation it takes its dependencies from the
 * LandingActivity's component, binds the activity-scoped RatingViewModel, starts a rating refresh,
 * loads the view model and records a page-opened analytics event. It then starts two
 * view-lifecycle coroutines that keep the review and overview review layouts in step with the
 * rating details.
 */
package hk.zenrotec.gogodriver.landing.dashboard.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.core3.AppComponent
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.LayoutDashboardRatingBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.rating.observeRatingDetails
import app.rating.observeOverviewRatingDetails
import app.rating.RatingViewModel
import dagger.internal.Preconditions

class RatingFragment: TracedFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val viewModel: RatingViewModel by activityViewModels { viewModelFactory }

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_dashboard_rating, container, false)

        // Inject dependencies from the landing activity's component
        val component = (activity as LandingActivity).landingComponent.appComponent as AppComponent
        firebasePerformanceTraceConnector = component.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
        performanceManager = component.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
        viewModelFactory = component.viewModelStore.also { Preconditions.checkNotNullFromComponent(it) }

        val binding = LayoutDashboardRatingBinding.bind(view)

        binding.viewModel = viewModel
        val ratingViewModel = viewModel
        // viewModelScope ties the refresh to the view model, not the view, so leaving the page
        // does not cancel it; launch returns at the refresh's first suspension, so onLoad below
        // does not wait for it to finish.
        ratingViewModel.viewModelScope.launch {
            ratingViewModel.refreshRatingInfo()
        }
        ratingViewModel.onLoad(ratingViewModel.loadParams.value)
        (ratingViewModel.dataAnalyticsConnector as AnalyticsTracker).trackNamedEvent(AnalyticsEvent.RATING_PAGE_OPENED)

        val reviewLayout = binding.reviewLayout
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeRatingDetails(this@RatingFragment, reviewLayout)
        }

        val overviewReviewLayout = binding.overviewReviewLayout
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeOverviewRatingDetails(this@RatingFragment, overviewReviewLayout)
        }
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
