/*
 * Hosts RecordFilterFragment behind a toolbar with a back arrow. onCreate binds the layout and
 * fills the inherited dependency fields from the application component. On a first creation it
 * also adds the fragment, passing on the filter extras it was started with.
 */
package hk.zenrotec.gogodriver.landing.order.history

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.core3.AppComponent as AppComponentImpl
import module.ComponentProviders
import app.order.ui.ComponentHolder
import app.util4.getCachedDrawable
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ActivityRecordFilterBinding
import dagger.internal.Preconditions
import app.core3.AppComponent

class RecordFilterActivity : BaseActivity() {
    lateinit var binding: ActivityRecordFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_record_filter)

        val applicationComponent = (application as ZenroTecDriverApplication).applicationComponent
        ComponentHolder(applicationComponent)
        // Each dependency is checked for non-null as it is assigned; exceptionHandler is instead
        // built by ComponentProviders from this component.
        with(applicationComponent as AppComponent) {
            driverRepository2 = driverRepository.also { Preconditions.checkNotNullFromComponent(it) }
            pusher = pusherConnector.also { Preconditions.checkNotNullFromComponent(it) }
            this@RecordFilterActivity.schedulerProvider = schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) }
            autoDetector = analyticsTracker.also { Preconditions.checkNotNullFromComponent(it) }
            locationUtil = tokenStore.also { Preconditions.checkNotNullFromComponent(it) }
            chatConnector = chatInterfaceConnector.also { Preconditions.checkNotNullFromComponent(it) }
            this@RecordFilterActivity.networkStateDetector = networkStateDetector.also { Preconditions.checkNotNullFromComponent(it) }
            this@RecordFilterActivity.localeManager = localeManager.also { Preconditions.checkNotNullFromComponent(it) }
            this@RecordFilterActivity.driverRuntime = locationTracker.also { Preconditions.checkNotNullFromComponent(it) }
            firebasePerformanceTraceConnector = performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
            this@RecordFilterActivity.exceptionHandler = ComponentProviders.provideExceptionHandler(this@with)
            featureFlagManager = userSession.also { Preconditions.checkNotNullFromComponent(it) }
            this@RecordFilterActivity.intercomConnector = intercomConnector.also { Preconditions.checkNotNullFromComponent(it) }
            dataAnalyticsConnector = crashReporter.also { Preconditions.checkNotNullFromComponent(it) }
            this@RecordFilterActivity.viewModelFactory = viewModelStore.also { Preconditions.checkNotNullFromComponent(it) }
            settings = appSettings.also { Preconditions.checkNotNullFromComponent(it) }
        }

        // Runs only on the first onCreate. After recreation, the restored fragment is kept rather
        // than built again from the intent extras.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(
                R.id.container_record_filter,
                RecordFilterFragment().apply {
                    arguments = with(Bundle()) {
                        // The parcelable filter is passed on as it is and may be null.
                        // Bundle.getInt already gives 0 for a missing key, so the ?: 0 only
                        // matters when the intent has no extras at all.
                        putParcelable("RECORD_FILTER", intent.extras?.getParcelable("RECORD_FILTER"))
                        putInt("RECORD_FILTER_TYPE", intent.extras?.getInt("RECORD_FILTER_TYPE") ?: 0)
                        this
                    }
                }
        ).commit()
        // Becomes the support action bar; a tap on the home arrow reaches
        // RecordFilterFragment.onOptionsItemSelected, which finishes this activity.
        binding.toolbarRecordFilter.apply {
            navigationIcon = resources.getCachedDrawable(R.drawable.ic_arrow_back)
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = getString(R.string.order_filter_title)
        }
    }
}
