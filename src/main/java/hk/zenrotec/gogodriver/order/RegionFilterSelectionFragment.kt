/*
 * Shows a region filter picker whose state lives in an activity-scoped RegionSearchViewModel.
 * onCreateView pulls its dependencies from the application component and copies the argument flags
 * and preselected regions into that view model. It then binds the layout, attaches a
 * PinnedRouteAdapter to the RecyclerView and the view model, and starts the loading, refresh, tab
 * and selection coroutines on the view lifecycle scope. Rx subscriptions gather in disposables,
 * which is cleared in onDestroyView. regionViewModel and filterViewModel use the same type,
 * factory and activity, so they resolve to the same instance.
 */
package hk.zenrotec.gogodriver.order

import hk.zenrotec.gogodriver.R
import app.core3.AppComponent as AppComponentImpl
import app.core3.TracedFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.order.ui.PinnedRouteAdapter
import app.order.ui.refreshRegionAdapter
import app.order.ui.collectDisabledRegionIds
import app.order.ui.RegionFilterLoadJob
import app.order.ui.RegionFilterCollector
import kotlinx.coroutines.flow.filterNotNull
import app.order.ui.RegionFilterHandler
import app.order.ui.regionFilterTabsCoroutine
import app.order.ui.RegionLoader
import app.order.ui.RegionSearchViewModel
import app.tellatec.FunctionDelegateObserver
import io.reactivex.rxkotlin.addTo
import featureflag.FeatureFlagManager
import login.DriverModule
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.databinding.FragmentRegionFilterSelectionBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.internal.Preconditions
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import app.core3.AppComponent

const val PARAM_REGIONS = "selected_regions"

const val PARAM_LOCATION = "current_location"

const val TITLE = "title"

const val PARAM_ALL_SELECTABLE = "is_group_selectable"

const val PARAM_SINGLE_SELECTABLE = "is_multiple_selection"

const val PARAM_NOTHING_AS_ALL = "is_select_Nothing_as_select_all"

class RegionFilterSelectionFragment : TracedFragment() {
  /**
   * viewModelFactory is read only on first access, so it must be assigned first; onCreateView
   * assigns it before filterViewModel is first read.
   */
  val viewModelLazy: Lazy<RegionSearchViewModel> = activityViewModels { viewModelFactory }

  val regionViewModel: RegionSearchViewModel
    get() = viewModelLazy.value

  /**
   * Built in onCreateView and handed to both the RecyclerView and filterViewModel.attachAdapter.
   */
  internal lateinit var adapter: PinnedRouteAdapter

  /**
   * This and the lateinit fields below are set in onCreateView; reading them earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var schedulerProvider: SchedulerProvider

  lateinit var viewModelFactory: ViewModelProvider.Factory

  lateinit var featureFlagManager: FeatureFlagManager

  lateinit var binding: FragmentRegionFilterSelectionBinding

  /**
   * clear() rather than dispose() in onDestroyView keeps this container usable when the view is
   * created again.
   */
  val disposables = CompositeDisposable()

  init {
    PublishSubject.create<Unit>()
  }

  /**
   * No replay, one extra buffer slot, DROP_OLDEST: emits never suspend, and a slow collector sees
   * only the newest list, e.g. emitting A then B before collection delivers just B.
   */
  val channel = MutableSharedFlow<List<Region>>(0, 1, BufferOverflow.DROP_OLDEST)

  /**
   * Not assigned in onCreateView; dismissSheetIfMade checks isInitialized before touching it.
   */
  lateinit var mBottomSheetDialog: BottomSheetDialog

  val filterViewModelLazy: Lazy<RegionSearchViewModel> = activityViewModels { viewModelFactory }

  val filterViewModel: RegionSearchViewModel
    get() = filterViewModelLazy.value

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Needed so this fragment's onOptionsItemSelected receives the home (up) item.
    setHasOptionsMenu(true)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Dependencies are taken straight from the application component
    val component = ((context?.applicationContext) as ZenroTecDriverApplication).applicationComponent
    DriverModule(component)
    val appComponent = component as AppComponent
    // Each dependency is null-checked as it is assigned, so a missing binding fails here instead
    // of at first use.
    firebasePerformanceTraceConnector = appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
    performanceManager = appComponent.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
    // These values are only null-checked and are not kept.
    Preconditions.checkNotNullFromComponent(appComponent.driverRepository)
    Preconditions.checkNotNullFromComponent(appComponent.regionRepositoryProvider.get())
    schedulerProvider = appComponent.schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) }
    viewModelFactory = appComponent.viewModelFactory().also { Preconditions.checkNotNullFromComponent(it) }
    Preconditions.checkNotNullFromComponent(appComponent.serverConfigConnector2())
    featureFlagManager = appComponent.featureFlagManager().also { Preconditions.checkNotNullFromComponent(it) }

    val view = inflater.inflate(R.layout.fragment_region_filter_selection, container, false)
    // Each flag defaults to true when the key or the whole arguments bundle is missing;
    // PARAM_SINGLE_SELECTABLE feeds canExpand and PARAM_NOTHING_AS_ALL feeds canSearch.
    filterViewModel.let { viewModel ->
      viewModel.canSelectAll = this.arguments?.getBoolean(PARAM_ALL_SELECTABLE, true) ?: true
      viewModel.canExpand = this.arguments?.getBoolean(PARAM_SINGLE_SELECTABLE, true) ?: true
      viewModel.canSearch = this.arguments?.getBoolean(PARAM_NOTHING_AS_ALL, true) ?: true
    }

    // Runs once the view lifecycle reaches CREATED and is cancelled when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      collectDisabledRegionIds(this@RegionFilterSelectionFragment)
    }

    val currentRegions = this.arguments?.getParcelableArrayList<Parcelable>(PARAM_LOCATION)?.toList() ?: emptyList()

    filterViewModel.let {
      // A missing key or anything other than a Region array gives an empty selection; the
      // LinkedHashSet drops duplicate converted regions and keeps first-seen order.
      val selectedRegions = this.arguments?.getParcelableArray(PARAM_REGIONS) as? Array<Region> ?: emptyArray()
      it.selectedRegions = RegionSearchViewModel.toDeliveryRegions(selectedRegions).toCollection(LinkedHashSet())
    }

    (this.arguments?.getParcelableArray(PARAM_REGIONS) as? Array<Region> ?: emptyArray()).toMutableSet()

    // The binding must exist before list and recyclerView are read below.
    binding = FragmentRegionFilterSelectionBinding.bind(view)

    binding.setViewModel(filterViewModel)

    // The view model itself goes into disposables, so clearing them in onDestroyView also disposes
    // it.
    filterViewModel.addTo(disposables)

    val list = binding.list
    // Launched in viewModelScope rather than the view scope, so the load outlives a view teardown;
    // it is skipped when the fragment has no activity.
    this.activity?.let { activity ->
      filterViewModel.viewModelScope.launch { RegionLoader(filterViewModel, list, activity).load() }
    }

    // Tied to viewLifecycleOwner so the observer is removed with the view.
    filterViewModel.loadingEvent.observe(
      viewLifecycleOwner,
      FunctionDelegateObserver(RegionFilterHandler(this, 0), 1)
    )

    binding.recyclerView.let {
      adapter = PinnedRouteAdapter(filterViewModel)
      it.adapter = adapter
      it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    // Must follow the adapter's creation above, since adapter is lateinit.
    filterViewModel.attachAdapter(adapter)

    // A pick (the confirm button, a pinned route's apply) goes to the host on channel.
    viewLifecycleOwner.lifecycleScope.launch { filterViewModel.filterChannel.filterNotNull().collect(RegionFilterCollector(this@RegionFilterSelectionFragment, 2)) }
    // The confirm of this screen's list; the add-filter dialog's confirm (its own list) opens the naming sheet instead.
    filterViewModel.searchSubject.filter { filterViewModel.expandableList === binding.list }.subscribe { filterViewModel.emitSelectedRegions() }.addTo(disposables)

    // This and the next two launches run on the view lifecycle scope and are cancelled in step
    // with onDestroyView.
    viewLifecycleOwner.lifecycleScope.launch { RegionFilterLoadJob(this@RegionFilterSelectionFragment).run() }

    viewLifecycleOwner.lifecycleScope.launch { refreshRegionAdapter(this@RegionFilterSelectionFragment) }

    viewLifecycleOwner.lifecycleScope.launch { regionFilterTabsCoroutine(this, this@RegionFilterSelectionFragment) }

    return binding.root
  }

  override fun onDestroyView() {
    // Cleared before super so subscriptions stop while the view is still torn down.
    disposables.clear()
    super.onDestroyView()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {

    when (item.itemId) {
      // Up pops this fragment's back stack when it has entries, otherwise defers to the activity's
      // back handling; true is returned even with no activity.
      android.R.id.home -> {
        this.activity?.let {
          if (it.supportFragmentManager.backStackEntryCount > 0) {
            it.supportFragmentManager.popBackStack()
          } else {
            it.onBackPressed()
          }
        }
        return true
      }
    }

    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()

    (this.activity as AppCompatActivity).let {
      it.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
      it.supportActionBar?.setTitle(this.arguments?.getString(TITLE))
    }
  }

  /** Dismisses the pinned-route sheet if one was made (the release build's isInitialized test). */
  fun dismissSheetIfMade() { if (::mBottomSheetDialog.isInitialized) mBottomSheetDialog.dismiss() }

}
