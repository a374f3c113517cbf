/*
 * Shows a one-fragment screen built around a DriverProfileViewModel. onCreate injects the base
 * activity's services from the application component. It builds the view model from that
 * component's driver repository, scheduler provider, chatErrorHandler() result and user session,
 * binds it to the layout, and adds NetCapabilityUpdateFragment. That fragment reads both the view
 * model and the ComponentHolder back through this activity. A coroutine built from
 * ObserveRemoveNetState runs with the activity lifecycle, and the toolbar's close icon finishes
 * the screen.
 */
package hk.zenrotec.gogodriver.account

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import injection.AppComponent as AppComponent3
import app.order.ui.ComponentHolder
import module.ComponentProviders
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ActivityNetCapabilityUpdateBinding
import app.driver.ui.DriverProfileViewModel
import app.driver.ui.ObserveRemoveNetState
import app.util4.getCachedDrawable
import androidx.lifecycle.lifecycleScope
import dagger.internal.Preconditions
import app.core3.AppComponent
class NetCapabilityUpdateActivity : BaseActivity() {

    /**
     * NetCapabilityUpdateFragment reads this field in onCreateView to reach the app component. It
     * must be assigned before any fragment view exists, which is why onCreate sets it before
     * adding the fragment.
     */
    lateinit var accountComponent: ComponentHolder
    /**
     * The fragment reads this through its lazy property. It is constructed directly, so every
     * onCreate, including one after a configuration change, makes a new instance.
     */
    lateinit var viewModel: DriverProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view is set first so that binding.toolbar exists for the toolbar setup
        // below.
        val binding = DataBindingUtil.setContentView<ActivityNetCapabilityUpdateBinding>(
            this,
            R.layout.activity_net_capability_update
        )

        // The application must be a ZenroTecDriverApplication whose component is also an
        // AppComponent. Either cast throws ClassCastException otherwise.
        val appComponent = (application as ZenroTecDriverApplication).applicationComponent
        accountComponent = ComponentHolder(appComponent)
        val component = appComponent as AppComponent
        // Inject the base activity's dependencies from the app component.
        driverRepository2 = component.driverRepository.also { Preconditions.checkNotNullFromComponent(it) }
        pusher = component.pusherConnector.also { Preconditions.checkNotNullFromComponent(it) }
        schedulerProvider = component.schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) }
        autoDetector = component.analyticsTracker.also { Preconditions.checkNotNullFromComponent(it) }
        locationUtil = component.locationProvider().also { Preconditions.checkNotNullFromComponent(it) }
        chatConnector = component.chatInterfaceConnector.also { Preconditions.checkNotNullFromComponent(it) }
        networkStateDetector = component.networkStateDetector.also { Preconditions.checkNotNullFromComponent(it) }
        localeManager = component.localeManager.also { Preconditions.checkNotNullFromComponent(it) }
        driverRuntime = component.locationTracker.also { Preconditions.checkNotNullFromComponent(it) }
        firebasePerformanceTraceConnector =
            component.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
        // The exception handler is the only injected field that does not pass the null check.
        exceptionHandler = ComponentProviders.provideExceptionHandler(component)
        featureFlagManager = component.userSession.also { Preconditions.checkNotNullFromComponent(it) }
        intercomConnector =
            component.intercomConnector.also { Preconditions.checkNotNullFromComponent(it) }
        dataAnalyticsConnector =
            component.crashReporter.also { Preconditions.checkNotNullFromComponent(it) }
        viewModelFactory = component.viewModelStore.also { Preconditions.checkNotNullFromComponent(it) }
        settings = component.appSettings.also { Preconditions.checkNotNullFromComponent(it) }

        // Each argument passes the same component null check. A null throws NullPointerException
        // before the view model exists.
        viewModel = DriverProfileViewModel(
            component.driverRepository.also { Preconditions.checkNotNullFromComponent(it) },
            component.schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) },
            component.chatErrorHandler().also { Preconditions.checkNotNullFromComponent(it) },
            component.userSession.also { Preconditions.checkNotNullFromComponent(it) }
        )

        // The close icon sends android.R.id.home once the up button is enabled, so tapping it
        // finishes the activity.
        binding.toolbar.navigationIcon = resources.getCachedDrawable(
            R.drawable.ic_close
        )
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.driver_reconfirmation_title)

        // The guard stops a second fragment on recreation, when FragmentManager has already
        // restored the first one into R.id.frag_content.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(
                    R.id.frag_content,
                    NetCapabilityUpdateFragment()
                )
            }
        }

        // Handing the view model to the layout lets its data-binding expressions read the view
        // model's state.
        binding.viewModel = viewModel

        // The ObserveRemoveNetState object built with this activity is the coroutine block. It
        // starts once the lifecycle reaches CREATED and is cancelled when the activity is
        // destroyed.
        this.lifecycleScope.launchWhenCreated(ObserveRemoveNetState(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
