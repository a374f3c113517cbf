/*
 * Lets the user adjust additional delivery filters. onCreate fills the base activity's
 * dependencies from the application's AppComponent, then seeds a DeliveryFilterViewModel from the
 * PickOrderFilters passed in the intent and binds it to the layout. Toolbar navigation clicks and
 * events from the view model's subject are routed to dispatcher objects, and the subject
 * subscription is held until onDestroy. The view model factory must be assigned before the lazy
 * view model is first read.
 */
package hk.zenrotec.gogodriver.order.delivery

import module.ComponentProviders
import app.order.history.CallbackDispatcher
import app.dialog.ClickDispatcher
import app.driver.TaggedCallback
import app.delivery.PickOrderFilters
import app.delivery.DeliveryFilterViewModel
import android.os.Bundle
import android.view.View
import app.core3.AppComponent
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ActivityDeliveryAdditionalFilterBinding
import io.reactivex.disposables.CompositeDisposable
import dagger.internal.Preconditions
import androidx.databinding.DataBindingUtil
import androidx.activity.viewModels
import io.reactivex.rxkotlin.addTo

class DeliveryAdditionalFilterActivity : BaseActivity() {
    /**
     * The factory lambda runs only on the first access to value, which happens after
     * viewModelFactory is set in onCreate.
     */
    val filterViewModelLazy: Lazy<DeliveryFilterViewModel> = viewModels { viewModelFactory }
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application must be a ZenroTecDriverApplication, or this cast throws.
        val appComponent = ((application as ZenroTecDriverApplication).applicationComponent as AppComponent)
        // Each base-class field takes the component member on its right, and several field names
        // differ from those members. checkNotNullFromComponent throws if a member returns null.
        driverRepository2 = appComponent.driverRepository.also { Preconditions.checkNotNullFromComponent(it) }
        pusher = appComponent.pusherConnector.also { Preconditions.checkNotNullFromComponent(it) }
        schedulerProvider = appComponent.schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) }
        autoDetector = appComponent.analyticsTracker.also { Preconditions.checkNotNullFromComponent(it) }
        locationUtil = appComponent.tokenStore.also { Preconditions.checkNotNullFromComponent(it) }
        chatConnector = appComponent.chatInterfaceConnector.also { Preconditions.checkNotNullFromComponent(it) }
        networkStateDetector = appComponent.networkStateDetector.also { Preconditions.checkNotNullFromComponent(it) }
        localeManager = appComponent.localeManager.also { Preconditions.checkNotNullFromComponent(it) }
        driverRuntime = appComponent.locationTracker.also { Preconditions.checkNotNullFromComponent(it) }
        firebasePerformanceTraceConnector = appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
        // The only dependency here taken through ComponentProviders and not null-checked.
        exceptionHandler = ComponentProviders.provideExceptionHandler(appComponent)
        featureFlagManager = appComponent.userSession.also { Preconditions.checkNotNullFromComponent(it) }
        intercomConnector = appComponent.intercomConnector.also { Preconditions.checkNotNullFromComponent(it) }
        dataAnalyticsConnector = appComponent.crashReporter.also { Preconditions.checkNotNullFromComponent(it) }
        viewModelFactory = appComponent.viewModelFactory().also { Preconditions.checkNotNullFromComponent(it) }
        settings = appComponent.appSettings.also { Preconditions.checkNotNullFromComponent(it) }
        val binding: ActivityDeliveryAdditionalFilterBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_delivery_additional_filter)

        // A missing intent or a missing extra falls back to a default PickOrderFilters.
        val filter = intent?.getParcelableExtra<PickOrderFilters>("EXTRA_FILTERS") ?: PickOrderFilters()
        filterViewModelLazy.value.apply {
            // A copy, so edits made through the view model leave the object read from the intent
            // untouched.
            this.filters = filter.copy()
            // The observable fields mirror the incoming filter values, so the form opens with the
            // current choices.
            this.applied.set(filter.showInstantOrder)
            this.sizeFilter.set(filter.size)
            this.weightFilter.set(filter.weight)
            this.sortFilter.set(filter.sort)
        }

        binding.viewModel = this.filterViewModelLazy.value
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 18))
        binding.toolbar.title = getString(R.string.pick_order_filter_additional_filter_title)
        binding.sortFilterContainer.visibility = View.VISIBLE
        // The subscription goes into disposables, which onDestroy clears.
        filterViewModelLazy.value.subject.subscribe(TaggedCallback(CallbackDispatcher(this, 20), 27))
            .addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so subject events can still arrive while the base class
        // tears down.
        disposables.clear()
    }
}
