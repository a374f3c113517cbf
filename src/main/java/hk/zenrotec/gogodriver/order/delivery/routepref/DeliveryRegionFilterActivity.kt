/*
 * Lets the user pick regions for either pick-up or drop-off, which is chosen by the boolean extra
 * EXTRA_IS_PICKUP. onCreate injects dependencies from the application component and seeds the view
 * model from the required EXTRA_SELECTED_REGIONS list. It then sets the title and expandable
 * state, starts the region list setup and subscribes to the view model's search, done and clear
 * streams. All subscriptions go into one CompositeDisposable that onDestroy disposes. Back, the
 * toolbar navigation icon and the home item all end with RESULT_OK and the launching intent.
 */
package hk.zenrotec.gogodriver.order.delivery.routepref

import app.delivery.InsuranceCompanyItem

import app.delivery.regionfilter.RegionFilterViewModel
import hk.zenrotec.gogodriver.data.delivery.Region

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope

import module.ComponentProviders

import app.core3.AppComponent

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.delivery.regionfilter.RegionListSetup
import app.delivery.regionfilter.RegionFilterCallback

import io.reactivex.rxkotlin.addTo
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ActivityDeliveryRegionFilterBinding

import io.reactivex.disposables.CompositeDisposable

import androidx.databinding.DataBindingUtil
import dagger.internal.Preconditions

class DeliveryRegionFilterActivity : BaseActivity() {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * The JvmName on the getter keeps the generated accessor from clashing with the explicit
   * getViewModel() below, which has the same JVM signature.
   */
  @get:JvmName("viewModelLazy")
  val viewModel by viewModels<RegionFilterViewModel> { viewModelFactory }
  /**
   * Read from the intent on first access and cached. It is false when the extra is absent.
   */
  val isPickUp by lazy { intent.getBooleanExtra("EXTRA_IS_PICKUP", false) }
  /**
   * Holds every Rx subscription made in onCreate so that onDestroy can release them together.
   */
  val disposables = CompositeDisposable()

  lateinit var binding: ActivityDeliveryRegionFilterBinding

  fun getViewModel(): RegionFilterViewModel {
    return viewModel
  }

  /**
   * Back counts as a confirmed result, not a cancel. Like the home item, it
   * returns RESULT_OK with the activity's own launching intent as data.
   */
  override fun onBackPressed() {
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Inject dependencies from the application component.
    val component = (application as ZenroTecDriverApplication).applicationComponent as AppComponent
    // Each dependency is checked for null before it is assigned to the base activity's field. The
    // first missing one throws and stops onCreate.
    val repository = component.driverRepository
    Preconditions.checkNotNullFromComponent(repository)
    driverRepository2 = repository
    val pusher = component.pusherConnector
    Preconditions.checkNotNullFromComponent(pusher)
    this.pusher = pusher
    val provider = component.schedulerProvider
    Preconditions.checkNotNullFromComponent(provider)
    schedulerProvider = provider
    val detector = component.analyticsTracker
    Preconditions.checkNotNullFromComponent(detector)
    autoDetector = detector
    val util = component.tokenStore
    Preconditions.checkNotNullFromComponent(util)
    locationUtil = util
    val chatConnector = component.chatInterfaceConnector
    Preconditions.checkNotNullFromComponent(chatConnector)
    this.chatConnector = chatConnector
    val networkDetector = component.networkStateDetector
    Preconditions.checkNotNullFromComponent(networkDetector)
    networkStateDetector = networkDetector
    val locale = component.localeManager
    Preconditions.checkNotNullFromComponent(locale)
    localeManager = locale
    val runtime = component.locationTracker
    Preconditions.checkNotNullFromComponent(runtime)
    driverRuntime = runtime
    val monitor = component.performanceMonitor()
    Preconditions.checkNotNullFromComponent(monitor)
    firebasePerformanceTraceConnector = monitor
    exceptionHandler = ComponentProviders.provideExceptionHandler(component)
    val featureFlags = component.featureFlagManager()
    Preconditions.checkNotNullFromComponent(featureFlags)
    featureFlagManager = featureFlags
    val cache = component.intercomConnector
    Preconditions.checkNotNullFromComponent(cache)
    intercomConnector = cache
    val orderAnalytics = component.crashReporter
    Preconditions.checkNotNullFromComponent(orderAnalytics)
    dataAnalyticsConnector = orderAnalytics
    val factory = component.viewModelFactory()
    Preconditions.checkNotNullFromComponent(factory)
    // This must be set before the binding step below calls getViewModel(), which creates the lazy
    // view model through this factory.
    viewModelFactory = factory
    val config = component.appConfig()
    Preconditions.checkNotNullFromComponent(config)
    settings = config
    Preconditions.checkNotNullFromComponent(component.extraDependency())

    binding = DataBindingUtil.setContentView<ActivityDeliveryRegionFilterBinding>(this, R.layout.activity_delivery_region_filter)

    binding.viewModel = getViewModel()

    val intent = intent

    // The list is required; if it is missing, error() throws IllegalStateException here.
    val newRegions = intent.getParcelableArrayListExtra<Parcelable>("EXTRA_SELECTED_REGIONS") ?: error("Must pass a list of regions with extra EXTRA_SELECTED_REGIONS")

    val regionFilterViewModel = getViewModel()
    val pickUp = isPickUp
    // regions receives every passed item, while selectedRegions keeps only the Region instances.
    // For example, two Regions plus one other Parcelable gives three regions and two selected.
    regionFilterViewModel.regions.set(newRegions.toList())
    regionFilterViewModel.selectedRegions.set(newRegions.filterIsInstance<Region>().toMutableList())
    val context = regionFilterViewModel.context
    val title = if (pickUp) {
      context.getString(R.string.delivery_region_filter_pick_up_title)
    } else {
      context.getString(R.string.delivery_region_filter_drop_off_title)
    }
    regionFilterViewModel.title.set(title)
    // The expandable state mirrors the title choice: PICK_UP when isPickUp is true, otherwise
    // DROP_OFF.
    regionFilterViewModel.expandableState.state = if (pickUp) InsuranceCompanyItem.PICK_UP else InsuranceCompanyItem.DROP_OFF

    // Routing the navigation icon through onBackPressed gives it the same RESULT_OK result as the
    // back key.
    binding.toolbar.setNavigationOnClickListener {
      onBackPressed()
    }

    setSupportActionBar(binding.toolbar)

    val rv = binding.regionList

    // RegionListSetup is invoked as a suspend block that receives this coroutine's scope, so it
    // runs inside the view model's scope.
    getViewModel().viewModelScope.launch {
      (RegionListSetup(getViewModel(), rv, this@DeliveryRegionFilterActivity, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    // Every search text change scrolls the list back to its first row.
    val searchSubscription = viewModel.searchTextChanges.subscribe { binding.regionList.smoothScrollToPosition(0) }
    searchSubscription.addTo(disposables)
    // The search field's cancel text clears the search and emits searchTextChanges; RegionFilterCallback kind 1 then hides the keyboard and clears the field's focus.
    viewModel.searchTextChanges.subscribe { RegionFilterCallback(this@DeliveryRegionFilterActivity, 1)(Unit) }.addTo(disposables)

    // Both buttons set the view model's selection and then emit; RegionFilterCallback kind 0 returns it.
    val doneEventSubscription = viewModel.doneEvents.subscribe { RegionFilterCallback(this@DeliveryRegionFilterActivity, 0)(Unit) }
    doneEventSubscription.addTo(disposables)

    // clearEvents has two subscribers. This one unchecks the list's choices, and the next one runs
    // the same kind 0 callback as doneEvents.
    val clearEventSubscription = viewModel.clearEvents.subscribe { binding.regionList.clearChoices() }
    clearEventSubscription.addTo(disposables)
    viewModel.clearEvents.subscribe { RegionFilterCallback(this@DeliveryRegionFilterActivity, 0)(Unit) }.addTo(disposables)
  }

  override fun onDestroy() {
    // Disposing before the superclass teardown stops the subscriptions from touching the binding
    // after the activity is destroyed.
    disposables.dispose()
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Only the home item finishes the activity here. Every item still falls through to the
    // superclass, whose return value is passed on.
    if (item.itemId == android.R.id.home) {
      setResult(Activity.RESULT_OK, intent)
      finish()
    }
    return super.onOptionsItemSelected(item)
  }
}
