/*
 * Hosts the contracted order screens: a list fragment placed on first creation, and detail
 * fragments that showOrderDetails pushes onto the back stack. onCreate sets the data-bound layout,
 * injects the base activity's dependencies and the delivery order repository from the application
 * component, and sets up the toolbar with an up button. It then starts a state collector on the
 * activity's lifecycle scope and routes events from the order view model to a callback dispatcher
 * through an Rx subscription held until onDestroy. If the launching intent names a contract job,
 * it also starts a loader for that job. Back and up both pop a pushed fragment before leaving the
 * activity.
 */
package hk.zenrotec.gogodriver.order.contractorder

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.contractorder.ContractOrderLoader
import app.contractorder.ContractStateCollector
import app.contractorder.ContractedOrderViewModel
import app.contractorder.OrderViewModel
import app.core3.AppComponent
import app.order.history.CallbackDispatcher
import module.ComponentProviders
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import hk.zenrotec.gogodriver.databinding.ActivityContractedOrderBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.order.ui.ComponentHolder
import app.driver.TaggedCallback
import androidx.activity.viewModels
import io.reactivex.rxkotlin.addTo
import androidx.databinding.DataBindingUtil
import dagger.internal.Preconditions

class ContractedOrderActivity : BaseActivity() {
    /**
     * Wraps the application component and is assigned in onCreate before any other step reads it.
     */
    lateinit var component: ComponentHolder
    lateinit var deliveryOrderRepository: DeliveryOrderRepository
    lateinit var binding: ActivityContractedOrderBinding
    private val disposables = CompositeDisposable()
    /**
     * Both view models read viewModelFactory lazily, and onCreate assigns it before either one is
     * first used.
     */
    val contractViewModel: ContractedOrderViewModel by viewModels { viewModelFactory }
    val jobViewModel: OrderViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityContractedOrderBinding>(this, R.layout.activity_contracted_order)
        val applicationComponent = (application as ZenroTecDriverApplication).applicationComponent
        component = ComponentHolder(applicationComponent)
        // Injects the base activity's dependencies from the application component
        val appComponent = applicationComponent as AppComponent
        val driverRepository = appComponent.driverRepository
        Preconditions.checkNotNullFromComponent(driverRepository)
        this.driverRepository2 = driverRepository
        val pusherConnector = appComponent.pusherConnector
        Preconditions.checkNotNullFromComponent(pusherConnector)
        pusher = pusherConnector
        val schedulerProvider = appComponent.schedulerProvider
        Preconditions.checkNotNullFromComponent(schedulerProvider)
        this.schedulerProvider = schedulerProvider
        val analyticsTracker = appComponent.analyticsTracker
        Preconditions.checkNotNullFromComponent(analyticsTracker)
        autoDetector = analyticsTracker
        val tokenStore = appComponent.tokenStore
        Preconditions.checkNotNullFromComponent(tokenStore)
        locationUtil = tokenStore
        val chatInterfaceConnector = appComponent.chatInterfaceConnector
        Preconditions.checkNotNullFromComponent(chatInterfaceConnector)
        chatConnector = chatInterfaceConnector
        val networkStateDetector = appComponent.networkStateDetector
        Preconditions.checkNotNullFromComponent(networkStateDetector)
        this.networkStateDetector = networkStateDetector
        val localeManager = appComponent.localeManager
        Preconditions.checkNotNullFromComponent(localeManager)
        this.localeManager = localeManager
        val locationTracker = appComponent.locationTracker
        Preconditions.checkNotNullFromComponent(locationTracker)
        driverRuntime = locationTracker
        val firebasePerformanceTrace = appComponent.performanceTrace
        Preconditions.checkNotNullFromComponent(firebasePerformanceTrace)
        firebasePerformanceTraceConnector = firebasePerformanceTrace
        // Unlike the other values, the exception handler comes through ComponentProviders and gets
        // no null check here.
        exceptionHandler = ComponentProviders.provideExceptionHandler(appComponent)
        val userSession = appComponent.userSession
        Preconditions.checkNotNullFromComponent(userSession)
        featureFlagManager = userSession
        val intercomConnector = appComponent.intercomConnector
        Preconditions.checkNotNullFromComponent(intercomConnector)
        this.intercomConnector = intercomConnector
        val crashReporter = appComponent.crashReporter
        Preconditions.checkNotNullFromComponent(crashReporter)
        dataAnalyticsConnector = crashReporter
        val viewModelStore = appComponent.viewModelStore
        Preconditions.checkNotNullFromComponent(viewModelStore)
        viewModelFactory = viewModelStore
        val appSettings = appComponent.appSettings
        Preconditions.checkNotNullFromComponent(appSettings)
        settings = appSettings
        val deliveryOrderRepository = appComponent.deliveryOrderRepository
        Preconditions.checkNotNullFromComponent(deliveryOrderRepository)
        this.deliveryOrderRepository = deliveryOrderRepository
        val toolbar: Toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.contracted_order_list_title_text)
        // Only on a fresh start: after recreation the fragment manager restores the previous
        // fragment, and replacing it would throw away its restored state.
        if (savedInstanceState == null) {
            val fragment = ContractedOrderFragment()
            val transaction = getSupportFragmentManager().beginTransaction()
            transaction.replace(R.id.fragment_container, fragment)
            transaction.commit()
        }
        // Uses the activity's lifecycle scope, so the collector is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { ContractStateCollector(this@ContractedOrderActivity) }
        val eventSubject = jobViewModel.eventSubject
        val callbackDispatcher = CallbackDispatcher(this, 19)
        val action = TaggedCallback(callbackDispatcher, 26)
        // Events from the order view model reach this activity through the dispatcher; adding the
        // subscription to disposables lets onDestroy end it.
        val subscription = eventSubject.subscribe(action)
        subscription.addTo(disposables)
        val intentExtras = getIntent().getExtras()
        // The job id is optional; without it the screen shows only the list.
        val showContractJobId: String? = intentExtras?.getString("show_contract_job_id")
        if (showContractJobId != null) {
            // Also on the activity's lifecycle scope, so the load is cancelled if the activity is
            // destroyed before it finishes.
            lifecycleScope.launch { ContractOrderLoader(this@ContractedOrderActivity, showContractJobId) }
        }
    }

    override fun onBackPressed() {
        // Pops one detail fragment that showOrderDetails pushed; only when the back stack is empty
        // does the activity itself close.
        if (getSupportFragmentManager().backStackEntryCount > 0) {
            getSupportFragmentManager().popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Dispose rather than clear, because the activity never subscribes again after it is
        // destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate acts exactly like back, including popping a detail
        // fragment first.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val NO_VALUE = 0

        @JvmStatic
        fun showOrderDetails(activity: ContractedOrderActivity, order: ContractOrder) {
            val fragment = ContractedOrderDetailsFragment()
            val bundle = Bundle()
            // The detail fragment reads the order from its arguments under this key, so the key
            // must match on both sides.
            bundle.putParcelable("contracted_order", order)
            fragment.setArguments(bundle)
            val transaction = activity.getSupportFragmentManager().beginTransaction()
            transaction.replace(R.id.fragment_container, fragment)
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
            activity.getSupportActionBar()?.setTitle(order.tagline)
        }
    }
}
