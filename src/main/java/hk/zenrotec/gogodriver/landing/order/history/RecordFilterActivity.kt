package hk.zenrotec.gogodriver.landing.order.history

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.core3.AppComponent as AppComponentImpl
import crash.ExceptionHandlerFactory
import injection.ActivityComponent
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

        // The content view must be set before the transaction below, because the transaction needs
        // container_record_filter to exist.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record_filter)

        val applicationComponent = (application as ZenroTecDriverApplication).applicationComponent
        ActivityComponent(applicationComponent)
        with(applicationComponent as AppComponent) {
            driverRepository = driverRepository().also { Preconditions.checkNotNullFromComponent(it) }
            pusher = pusher().also { Preconditions.checkNotNullFromComponent(it) }
            schedulerProvider = schedulerProvider().also { Preconditions.checkNotNullFromComponent(it) }
            autoDetector = autoDetector().also { Preconditions.checkNotNullFromComponent(it) }
            locationUtil = locationUtil().also { Preconditions.checkNotNullFromComponent(it) }
            appConfig = appConfig().also { Preconditions.checkNotNullFromComponent(it) }
            networkStateDetector = networkStateDetector().also { Preconditions.checkNotNullFromComponent(it) }
            activityHelper = activityHelper().also { Preconditions.checkNotNullFromComponent(it) }
            notificationHandler = notificationHandler().also { Preconditions.checkNotNullFromComponent(it) }
            firebasePerformanceTraceConnector = performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
            exceptionHandler = ExceptionHandlerFactory.create(this)
            featureFlagManager = featureFlagManager().also { Preconditions.checkNotNullFromComponent(it) }
            remoteConfigProvider = remoteConfigProvider().also { Preconditions.checkNotNullFromComponent(it) }
            dataAnalyticsConnector = dataAnalyticsConnector().also { Preconditions.checkNotNullFromComponent(it) }
            viewModelFactory = viewModelStore.also { Preconditions.checkNotNullFromComponent(it) }
            settingsStore = settingsStore().also { Preconditions.checkNotNullFromComponent(it) }
        }

        // Runs on every onCreate. After recreation, the restored fragment is replaced by a new one
        // built again from the intent extras.
        supportFragmentManager.beginTransaction().replace(
                R.id.container_record_filter,
                RecordFilterFragment().apply {
                    arguments = with(Bundle()) {
                        // Forwards the extras under the same keys the fragment reads. The filter
                        // may be null, and a missing type becomes 0.
                        putParcelable("RECORD_FILTER", intent.extras?.getParcelable("RECORD_FILTER"))
                        putInt("RECORD_FILTER_TYPE", intent.extras?.getInt("RECORD_FILTER_TYPE") ?: 0)
                        this
                    }
                }
        ).commit()
        binding.toolbarRecordFilter.apply {
            navigationIcon = getCachedDrawable(resources, R.drawable.ic_arrow_back)
            // The toolbar must become the support action bar before supportActionBar is used. The
            // up button arrives as android.R.id.home in the fragment.
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = getString(R.string.order_filter_title)
        }
    }
}
