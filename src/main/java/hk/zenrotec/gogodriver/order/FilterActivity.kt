/*
 * Hosts the order filter screen. onCreate injects dependencies from the application component and
 * seeds RegionFilterViewModel2 from the starting intent's extras. On first creation it then puts
 * FilterFragment or RouteFilterFragment into the container, chosen by "filter_type". The route
 * view model drives the screen through Rx streams this activity subscribes to: they open region
 * pickers or the order grid setup, show dialogs and messages, or finish with the chosen options.
 * Every subscription and both view models share one CompositeDisposable, which onDestroy disposes.
 */
package hk.zenrotec.gogodriver.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import module.ComponentProviders
import login.DriverModule
import app.core3.AppComponent
import androidx.appcompat.app.AlertDialog
import app.order.ui.FilterOption
import app.order.ui.OrderFilterViewModel
import app.order.ui.ParcelableCallback
import app.order.ui.RegionChangeCallback
import app.order.ui.RegionFilterViewListener
import app.order.ui.RegionFilterViewModel2
import hk.zenrotec.gogodriver.data.net.PinnedRoutePreference
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.databinding.ActivityFilterBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import io.reactivex.rxkotlin.addTo
import app.util4.getCachedDrawable
import app.util4.hasLocationPermission90
import utils.openRegionPicker
import dagger.internal.Preconditions

class FilterActivity : BaseActivity(), RegionFilterViewListener {

  private lateinit var binding: ActivityFilterBinding

  /**
   * Set in onCreate before any fragment is added; FilterFragment reads its component when it
   * injects itself in onCreateView.
   */
  lateinit var filterComponent: DriverModule

  private val disposables = CompositeDisposable()

  /**
   * The viewModels delegate is lazy, so both view models must first be touched after the component
   * block below assigns viewModelFactory.
   */
  val filterViewModel: OrderFilterViewModel by viewModels { viewModelFactory }

  val routeViewModel: RegionFilterViewModel2 by viewModels { viewModelFactory }

  /**
   * Shown or dismissed by showLoadingDialog events; the safe calls make those events do nothing
   * while it is null.
   */
  var loadingState: AlertDialog? = null

  /**
   * Null when the starting intent carries no "current_location" extra.
   */
  var currentLocation: ArrayList<Region>? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.setContentView(this, R.layout.activity_filter)
    // Throws ClassCastException if the application object is not a ZenroTecDriverApplication.
    val applicationComponent = (application as ZenroTecDriverApplication).applicationComponent
    filterComponent = DriverModule(applicationComponent)

    (applicationComponent as AppComponent).let { component ->
      driverRepository2 = Preconditions.checkNotNullFromComponent(component.driverRepository)
      // checkNotNullFromComponent throws as soon as the component hands back null, so a missing
      // binding fails here in onCreate rather than at first use.
      pusher = Preconditions.checkNotNullFromComponent(component.pusher())
      schedulerProvider = Preconditions.checkNotNullFromComponent(component.schedulerProvider)
      autoDetector = Preconditions.checkNotNullFromComponent(component.analyticsTracker)

      locationUtil = Preconditions.checkNotNullFromComponent(component.tokenStore)
      chatConnector = Preconditions.checkNotNullFromComponent(component.chatInterfaceConnector)
      networkStateDetector = Preconditions.checkNotNullFromComponent(component.networkStateDetector)

      localeManager = Preconditions.checkNotNullFromComponent(component.localeManager)

      driverRuntime = Preconditions.checkNotNullFromComponent(component.locationTracker)
      firebasePerformanceTraceConnector = Preconditions.checkNotNullFromComponent(component.performanceTrace)
      // The only field here not wrapped in checkNotNullFromComponent.
      exceptionHandler = ComponentProviders.provideExceptionHandler(component)
      featureFlagManager = Preconditions.checkNotNullFromComponent(component.featureFlagManager())
      intercomConnector = Preconditions.checkNotNullFromComponent(component.intercomConnector)
      dataAnalyticsConnector = Preconditions.checkNotNullFromComponent(component.crashReporter)
      viewModelFactory = Preconditions.checkNotNullFromComponent(component.viewModelFactory())
      settings = Preconditions.checkNotNullFromComponent(component.settings())
    }

    // Tying the view models to disposables means onDestroy disposes them along with the
    // subscriptions.
    listOf(filterViewModel, routeViewModel).forEach { it.addTo(disposables) }

    // A missing "filter_options" extra becomes a default FilterOption, so nothing below handles
    // null options.
    val filterOptions = intent.getParcelableExtra<FilterOption>("filter_options") ?: FilterOption()
    currentLocation = intent.getParcelableArrayListExtra("current_location")
    val isDrivingMode = intent.getBooleanExtra("driving_mode_setup", false)
    val todayOrder = intent.getBooleanExtra("driving_mode_active", false)
    // Unlike the two driving-mode flags, which default to false, the requirement filter defaults
    // to on.
    val hasRequirementFilter = intent.getBooleanExtra("has_requirement_filter", true)

    // Prepare the route view model with the options passed in
    val viewModel = routeViewModel
    viewModel.filterOptions = filterOptions
    viewModel.isDrivingModeSetup.set(isDrivingMode)
    viewModel.isDrivingModeActive = todayOrder
    viewModel.hasRequirementFilter.set(hasRequirementFilter)
    viewModel.currentLocation = currentLocation
    viewModel.isInitialized = true
    viewModel.initialize()
    viewModel.regionDisposable.addTo(disposables)
    // Registered before hasSavedRegions is set below, so that change reaches this callback.
    viewModel.hasSavedRegions.addOnPropertyChangedCallback(ParcelableCallback(viewModel, filterOptions, 0))
    val appConfig = viewModel.appConfig
    viewModel.savedRegions.set(appConfig.savedRegions())
    viewModel.hasSavedRegions.set(!appConfig.savedRegions().isEmpty())
    // Runs after savedRegions and hasSavedRegions are filled, so the options are applied against
    // the saved list.
    viewModel.applyFilterOptions(filterOptions)

    val levelCount = appConfig.regionLevels().size
    val levelCallback = RegionChangeCallback(viewModel, 1)
    viewModel.selectedLevelIndex.addOnPropertyChangedCallback(levelCallback)
    // Example: with levels [A, B, C] and immediateStartLevel B, the index is 1; if the level is
    // absent, the index set is 3, one past the last level.
    val levelIndex = appConfig.regionLevels().indexOf(filterOptions.immediateStartLevel)
    if (levelIndex >= 0) {
      viewModel.selectedLevelIndex.set(levelIndex)
    } else {
      viewModel.selectedLevelIndex.set(levelCount)
    }
    // Called directly, so the level callback runs once now whether or not the set above raised a
    // change.
    levelCallback.onPropertyChanged(viewModel.selectedLevelIndex, 0)
    // Cleared only after that first level pass has run.
    viewModel.isFirstLoad = false

    val selectionCallback = RegionChangeCallback(viewModel, 0)
    viewModel.regionSelection.addOnPropertyChangedCallback(selectionCallback)
    // As with the level callback, it runs once now regardless of whether regionSelection changed.
    selectionCallback.onPropertyChanged(viewModel.regionSelection, 0)

    // Pick the current location region matching each configured level
    viewModel.firstLevelRegion.set(
      viewModel.currentLocation?.firstOrNull { it.level == appConfig.regionLevels()[0] }
    )
    // Indexing [1] needs at least two configured levels.
    viewModel.secondLevelRegion.set(
      viewModel.currentLocation?.firstOrNull { it.level == appConfig.regionLevels()[1] }
    )
    // getOrNull keeps a configuration with fewer than three levels from throwing here.
    viewModel.thirdLevelRegion.set(
      viewModel.currentLocation?.firstOrNull { it.level == appConfig.regionLevels().getOrNull(2) }
    )
    viewModel.primaryRegionFilter.addOnPropertyChangedCallback(RegionChangeCallback(viewModel, 2))
    viewModel.secondaryRegionFilter.addOnPropertyChangedCallback(RegionChangeCallback(viewModel, 3))
    // Matches the optional third level above: true only with three or more levels.
    viewModel.hasThirdRegionLevel.set(appConfig.regionLevels().size >= 3)
    // Runs in the view model's scope, so loading is bound to the view model's life rather than
    // this activity instance.
    viewModel.viewModelScope.launch {
      viewModel.loadRegions()
    }

    binding.toolbarFilter.navigationIcon = resources.getCachedDrawable(R.drawable.ic_back_green)
    setSupportActionBar(binding.toolbarFilter)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.title = getString(R.string.text_filter_activity)

    // On recreation the fragment manager restores the fragment, so one is added only on first
    // creation. The subscriptions below are made on every creation, as onDestroy disposes them.
    if (savedInstanceState == null) {
      // Any other or missing "filter_type" adds no fragment and leaves the container empty.
      when (intent.getStringExtra("filter_type")) {
        "filter_type_extra_requirement" -> {
          val firstPageFragment =
            FilterFragment().apply {
              arguments = Bundle().apply {
                putBoolean("driving_mode_setup", isDrivingMode)
                putBoolean("driving_mode_active", todayOrder)
              }
            }
          supportFragmentManager.beginTransaction().replace(R.id.container, firstPageFragment).commit()
        }
        "filter_type_region" -> {
          val fragment = RouteFilterFragment().apply {
            arguments = Bundle().apply {
              putBoolean("to_booking", intent.getBooleanExtra("to_booking", false))
              putParcelableArrayList("current_location", intent.getParcelableArrayListExtra<Region>("current_location"))
              putBoolean("driving_mode_setup", intent.getBooleanExtra("driving_mode_setup", false))
            }
          }
          supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
      }
    }
      // Captured once here, so the pickers below always receive the location from the intent.
      val currLoc = currentLocation
      // With location permission the region picker opens under request code 1223; without it,
      // permission is requested under 1224, which onRequestPermissionsResult handles.
      routeViewModel.openGlobalRegions.subscribe {
        if (hasLocationPermission90()) {
          openRegionPicker(this, getRegionsForIntent(), 1223)
        } else {
          ActivityCompat.requestPermissions(
            this, arrayOf(
              Manifest.permission.ACCESS_FINE_LOCATION,
              Manifest.permission.ACCESS_COARSE_LOCATION
            ), 1224
          )
        }
      }.addTo(disposables)
      routeViewModel.openSelectDropRegions.subscribe {
        openRegionSelection(
          currLoc,
          getString(R.string.filter_options_region_drop),
          routeViewModel.getDropRegions()
        ) { updatedRegions ->
          routeViewModel.onDropRegionsChanged(updatedRegions)
        }
      }.addTo(disposables)
      routeViewModel.openSelectStopRegions.subscribe {
        openRegionSelection(
          currLoc,
          getString(R.string.filter_options_region_stop),
          routeViewModel.getStopRegions()
        ) { updatedRegions ->
          routeViewModel.onStopRegionsChanged(updatedRegions)
        }
      }.addTo(disposables)
      // Max stop holds a single region: only the first pick is passed on, or null when nothing is
      // picked.
      routeViewModel.openSelectMaxStopRegions.subscribe {
        openRegionSelection(
          currLoc,
          getString(R.string.filter_options_region_max_stop),
          routeViewModel.getMaxStopRegions()
        ) { selectedRegions ->
          routeViewModel.onMaxStopRegionsChanged(selectedRegions.firstOrNull())
        }
      }.addTo(disposables)

      // Added rather than replaced and put on the back stack, so Back returns to the fragment
      // underneath.
      routeViewModel.openOrderGridSetup.subscribe {
        supportFragmentManager.beginTransaction().add(R.id.container, OrderGridSetupFragment()).addToBackStack(null).commit()
      }.addTo(disposables)

      // The options go back under the same "filter_options" key they arrived in, on the intent
      // that started this activity.
      routeViewModel.closeWithSelectedOptions.subscribe { opts ->
        intent.putExtra("filter_options", opts)
        setResult(Activity.RESULT_OK, intent)
        finish()
      }.addTo(disposables)

      routeViewModel.showLoadingDialog.subscribe { show ->
        if (show) loadingState?.show() else loadingState?.dismiss()
      }.addTo(disposables)

      routeViewModel.showNetworkError.subscribe { showNetworkError() }.addTo(disposables)

      routeViewModel.showMessage.subscribe { message -> showMessage(message) }.addTo(disposables)

      // The error text is placed into the text_error_with_code format string.
      routeViewModel.showFailMessage.subscribe { errMsg ->
        showMessage(String.format(getString(R.string.text_error_with_code), errMsg))
      }.addTo(disposables)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposes every subscription and both view models; CompositeDisposable disposes anything
    // added after this point at once.
    disposables.dispose()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only request 1224 is handled; the permission is checked again instead of reading
    // grantResults.
    if (requestCode == 1224) {
      if (hasLocationPermission90()) {
        openRegionPicker(
          this,
          getRegionsForIntent(),
          1223
        )
      } else {
        onLocationPermissionDenied()
      }
    }
  }

  override fun onActivityResult(
    requestCode: Int, resultCode: Int, data: Intent?
  ) {
    // A 1223 result with RESULT_OK opens the picker again with the current booking start regions;
    // other codes go to the superclass.
    if (requestCode == 1223) {
      if (resultCode == Activity.RESULT_OK) {
        openRegionPicker(
          this,
          getRegionsForIntent(),
          1223
        )
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  /**
   * Opens RegionFilterSelectionFragment in the container with the given title and preselected
   * regions. It passes each pick to onSelectedRegionsChanged and then pops the picker off the back
   * stack.
   */
  fun openRegionSelection(
    currentLocation: List<Region>?,
    title: String,
    selectedRegions: List<Region>,
    onSelectedRegionsChanged: (List<Region>) -> Unit
  ) {
    supportFragmentManager.beginTransaction().run {
      val fragment = RegionFilterSelectionFragment().apply {
        arguments = Bundle().apply {
          putString("title", title)
          putParcelableArray("selected_regions", selectedRegions.toTypedArray())
          // A null location becomes an empty list, so the picker always receives a list.
          putParcelableArrayList("current_location", ArrayList(currentLocation?.toList() ?: emptyList()))
          putBoolean("is_group_selectable", true)
          putBoolean("is_multiple_selection", true)
          putBoolean("is_select_Nothing_as_select_all", true)
          putBoolean("is_need_save_region_filter", true)
        }
      }
      // The collector lives in the picker's lifecycleScope, so it stops when that fragment is
      // destroyed.
      fragment.lifecycleScope.launch {
        // The picked regions go to their row and the picker closes (it stands on the back stack).
        fragment.channel.collect { onSelectedRegionsChanged(it); supportFragmentManager.popBackStack() }
      }
      replace(R.id.container, fragment)
      addToBackStack(null)
      // Commits even after the activity's state has been saved, at the cost of possibly losing
      // this transaction on restore.
      commitAllowingStateLoss()
    }
  }

  /** The regions the picker opens with: the booking start regions chosen so far. */
  fun getRegionsForIntent(): ArrayList<Region> = ArrayList(routeViewModel.filterOptions.bookingStartRegions)

  /** Without location permission the picker stays closed; the driver is told to allow location. */
  fun onLocationPermissionDenied() {
    showMessage(getString(R.string.setting_location_alert))
  }

  companion object {
    /** Read (and only read) by the filter dialogs' handlers, which touch it before dismissing. */
    @JvmField
    val DEFAULT_STATE = 0
  }

  /** The toolbar's back arrow (setDisplayHomeAsUpEnabled above) goes back. */
  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  /**
   * RegionFilterSelectionFragment's host (RegionFilterCollector2 reads it when the disabled regions
   * change): the filter's regions are picked from the plain region list, so no pinned route is
   * selected here.
   */
  override fun getSelectedRegion(): PinnedRoutePreference? = null
}
