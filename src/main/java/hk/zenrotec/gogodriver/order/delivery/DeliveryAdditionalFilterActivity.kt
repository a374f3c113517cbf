package hk.zenrotec.gogodriver.order.delivery

import app.order.history.CallbackDispatcher
import app.dialog.ClickDispatcher
import app.driver.TaggedCallback
import app.viewmodel.SwitchedInvoker
import Qe.ActivityScopedInvoker
import app.delivery.PickOrderFilters
import app.delivery.DeliveryFilterViewModel
import Z7.a_2
import android.os.Bundle
import android.view.View
import androidx.databinding.h_2
import c0.StringFormatter
import app.core3.AppComponent
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ActivityDeliveryAdditionalFilterBinding
import io.reactivex.disposables.CompositeDisposable
import app.binding2.D6_2

class DeliveryAdditionalFilterActivity : BaseActivity() {
    private val viewModel8: a_2<DeliveryFilterViewModel> = a_2(
        DeliveryFilterViewModel::class,
        ActivityScopedInvoker(this, 0),
        SwitchedInvoker(this, 13),
        ActivityScopedInvoker(this, 1)
    )
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application must be a ZenroTecDriverApplication, or this cast throws.
        val appComponent = ((application as ZenroTecDriverApplication).applicationComponent as AppComponent)
        // Every dependency is assigned here by hand, before the layout is inflated and before the
        // view model is first read.
        driverRepository = appComponent.driverRepository.also { D6_2.b(it) }
        pusherConnector = appComponent.pusherConnector.also { D6_2.b(it) }
        schedulerProvider = appComponent.schedulerProvider.also { D6_2.b(it) }
        autoDetector = appComponent.analyticsTracker.also { D6_2.b(it) }
        locationUtil = appComponent.tokenStore.also { D6_2.b(it) }
        appConfig = appComponent.chatInterfaceConnector.also { D6_2.b(it) }
        networkStateDetector = appComponent.settingsStore.also { D6_2.b(it) }
        activityHelper = appComponent.localeManager.also { D6_2.b(it) }
        notificationHandler = appComponent.driverRuntime.also { D6_2.b(it) }
        firebasePerformanceTraceConnector = appComponent.performanceTrace.also { D6_2.b(it) }
        // The exception handler is built from the component, not read from one of its fields.
        exceptionHandler = StringFormatter.provideExceptionHandler(appComponent)
        featureFlagManager = appComponent.featureFlagManager.also { D6_2.b(it) }
        remoteConfigProvider = appComponent.pricingHandler.also { D6_2.b(it) }
        dataAnalyticsConnector = appComponent.orderCache.also { D6_2.b(it) }
        settings = appComponent.appSettings.also { D6_2.b(it) }
        appConfigStore = appComponent.appConfig.also { D6_2.b(it) }
        val binding: ActivityDeliveryAdditionalFilterBinding =
            h_2.c(R.layout.activity_delivery_additional_filter, this)

        // A null intent or a missing "EXTRA_FILTERS" extra falls back to a default
        // PickOrderFilters.
        val filter = intent?.getParcelableExtra<PickOrderFilters>("EXTRA_FILTERS") ?: PickOrderFilters()
        viewModel8.value.apply {
            this.filters = filter.copy()
            // Each observable is seeded from the incoming filter, so the screen opens with the
            // choices already made.
            this.applied.b(filter.appliedFilter)
            this.sizeFilter.b(filter.sizeFilter)
            this.weightFilter.b(filter.weightFilter)
            this.sortFilter.b(filter.sortFilter)
        }

        binding.viewModel = this.viewModel8.value
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 18))
        binding.toolbar.title = getString(R.string.pick_order_filter_additional_filter_title)
        // The sort filter container is always shown on this screen.
        binding.sortFilterContainer.visibility = View.VISIBLE
        // The subscription lives in disposables and is released in onDestroy.
        MiscUtils.addTo(
            viewModel8.value.subject.subscribe(TaggedCallback(CallbackDispatcher(this, 20), 27)),
            disposables
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.e()
    }
}
