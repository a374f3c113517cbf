/*
 * Shows a route filter screen bound to a RegionFilterViewModel2 that is created lazily on first
 * use. When the host is a FilterActivity, onCreateView takes tracing, performance and scheduler
 * dependencies from that activity's filter component. It then binds the layout, applies any
 * FilterOption argument and switches to tab 1 when FOR_BOOKING is set. onResume styles the host's
 * action bar and requires the host to be a FilterActivity.
 */
package hk.zenrotec.gogodriver.order

import hk.zenrotec.gogodriver.R
import app.core3.AppComponent as AppComponentImpl
import app.core3.TracedFragment
import app.order.ui.FilterOption
import app.order.ui.RegionFilterViewModel2
import app.viewmodel.SwitchedInvoker
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.databinding.FragmentRouteFilterBinding
import io.reactivex.disposables.CompositeDisposable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.internal.Preconditions
import app.core3.AppComponent

const val FILTER_OPTIONS = "filter_options"
const val FOR_BOOKING = "to_booking"

class RouteFilterFragment : TracedFragment() {
  /**
   * Created on the first value read, which is the binding assignment in onCreateView.
   */
  val viewModelLazy: Lazy<RegionFilterViewModel2> = lazy(
    SwitchedInvoker(this, 6)
  ) as Lazy<RegionFilterViewModel2>

  /**
   * Assigned only when the host is a FilterActivity; otherwise reading it throws.
   */
  lateinit var schedulerProvider: SchedulerProvider

  val disposables = CompositeDisposable()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_route_filter, container, false)

    (this.activity as? FilterActivity)?.let { activity ->
      // Dependencies are taken straight from the application component
      val appComponent = activity.filterComponent.component as AppComponent
      firebasePerformanceTraceConnector = appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
      performanceManager = appComponent.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
      Preconditions.checkNotNullFromComponent(appComponent.serverConfigConnector2())
      schedulerProvider = appComponent.schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) }
      Preconditions.checkNotNullFromComponent(appComponent.featureFlagManager())
    }

    val routes = this.arguments?.getParcelableArrayList<Parcelable>("current_location")?.toList() ?: emptyList()

    with(FragmentRouteFilterBinding.bind(view)) {
      viewModel = viewModelLazy.value

      // The view model's filterOption is changed only when the argument is present.
      this@RouteFilterFragment.arguments?.getParcelable<FilterOption?>(FILTER_OPTIONS)?.let {
        viewModelLazy.value.filterOption = it
      }

      // Comparing to true treats a missing flag or a null arguments bundle as false, leaving the
      // default tab.
      if (this@RouteFilterFragment.arguments?.getBoolean(FOR_BOOKING) == true) {
        viewModelLazy.value.selectedTab.set(1)
      }

    }

    return view
  }

  override fun onDestroyView() {
    // clear() keeps the container reusable if the view is recreated.
    disposables.clear()
    super.onDestroyView()
  }


  override fun onResume() {
    super.onResume()

    (this.activity as FilterActivity).let {
      it.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
      it.supportActionBar?.setTitle(R.string.route_filter_title)
      // Zero elevation removes the action bar's shadow.
      it.supportActionBar?.elevation = 0f
    }
  }

}
