/*
 * Runs the screen for changing the driver's living region. It sets the layout, takes the base
 * activity's services and a region repository from the application component, and puts a back
 * arrow in the toolbar. On first creation it starts launchRegionFilter in a lifecycle coroutine.
 * As a RegionFilterViewListener it reports that no pinned route is selected. The toolbar's up
 * button finishes the activity.
 */
package hk.zenrotec.gogodriver.account

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import injection.AppComponent as AppComponent3
import app.order.ui.ComponentHolder
import module.ComponentProviders
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.RegionRepository2
import hk.zenrotec.gogodriver.databinding.ActivityLivingRegionChangeBinding
import app.driver.ui.launchRegionFilter
import app.util4.getCachedDrawable
import androidx.lifecycle.lifecycleScope
import dagger.internal.Preconditions
import app.core3.AppComponent
import app.order.ui.RegionFilterViewListener
import hk.zenrotec.gogodriver.data.net.PinnedRoutePreference
class LivingRegionChangeActivity : BaseActivity(), RegionFilterViewListener {

    /**
     * Both lateinit fields are assigned in onCreate. Reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLivingRegionChangeBinding
    lateinit var regionRepository: RegionRepository2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set first because every toolbar call below goes through binding.toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_living_region_change)

        // The application must be a ZenroTecDriverApplication whose component is also an
        // AppComponent. Either cast throws ClassCastException otherwise.
        val appComponent = (application as ZenroTecDriverApplication).applicationComponent
        ComponentHolder(appComponent)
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
        // This is the only injected field that does not pass the null check; it comes from a
        // provider method, not a component getter.
        exceptionHandler = ComponentProviders.provideExceptionHandler(component)
        featureFlagManager = component.userSession.also { Preconditions.checkNotNullFromComponent(it) }
        intercomConnector =
            component.intercomConnector.also { Preconditions.checkNotNullFromComponent(it) }
        dataAnalyticsConnector =
            component.crashReporter.also { Preconditions.checkNotNullFromComponent(it) }
        viewModelFactory = component.viewModelStore.also { Preconditions.checkNotNullFromComponent(it) }
        settings = component.appSettings.also { Preconditions.checkNotNullFromComponent(it) }

        regionRepository =
            component.regionRepositoryProvider.get().also { Preconditions.checkNotNullFromComponent(it) }

        binding.toolbar.navigationIcon =
            resources.getCachedDrawable(
                R.drawable.ic_arrow_back
            )
        setSupportActionBar(binding.toolbar)
        // Turning on the up button makes the navigation icon send android.R.id.home, which
        // onOptionsItemSelected handles by finishing.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title =
            getString(R.string.preference_screen_my_account_title_change_living_region)

        // Runs only on first creation. When the activity is rebuilt from saved state, the
        // region filter is not launched a second time.
        if (savedInstanceState == null) {
            // launchWhenCreated suspends the block while the lifecycle is below CREATED.
            // lifecycleScope cancels it when the activity is destroyed.
            this.lifecycleScope.launchWhenCreated { launchRegionFilter() }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returning true consumes the up press. Any other item falls through to the
            // superclass.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * RegionFilterSelectionFragment's host (RegionFilterCollector2 reads it when the disabled
     * regions change): the living region is picked from the plain region list, so no pinned route
     * is selected here.
     */
    override fun getSelectedRegion(): PinnedRoutePreference? = null

    companion object {
        const val REQUEST_NONE = 0
    }
}
