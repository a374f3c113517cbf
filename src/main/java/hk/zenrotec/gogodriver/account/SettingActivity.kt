package hk.zenrotec.gogodriver.account

import android.os.Bundle
import androidx.fragment.app.commit
import com.google.firebase.messaging.J_2
import core.ActivityCallback
import app.core3.AppComponent3
import app.order.ui.ComponentHolder
import handlers.ExceptionHandlers
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import inject.ProvisionChecks
import io.reactivex.disposables.CompositeDisposable
import app.driver.ui.AccountViewModel
import io.reactivex.rxkotlin.addTo
/**
 * Hosts SettingFragment. The fragment reads accountComponent and viewModel from this activity, so
 * both are assigned in onCreate before the fragment is added.
 */
class SettingActivity : BaseActivity() {

    lateinit var accountComponent: ComponentHolder
    val disposables = CompositeDisposable()
    lateinit var viewModel: AccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plain setContentView, not data binding. The layout must contain R.id.container for the
        // fragment add below.
        setContentView(R.layout.activity_setting)

        // The application must be a ZenroTecDriverApplication whose component is also an
        // AppComponent3. Either cast throws ClassCastException otherwise.
        val appComponent = (application as ZenroTecDriverApplication).appComponent
        accountComponent = ComponentHolder(appComponent)
        val component = appComponent as AppComponent3
        // Inject the base activity's dependencies from the app component.
        driverRepository = component.driverRepository().also { ProvisionChecks.checkProvided(it) }
        pusher = component.pusherConnector().also { ProvisionChecks.checkProvided(it) }
        schedulerProvider = component.schedulerProvider().also { ProvisionChecks.checkProvided(it) }
        autoDetector = component.analyticsTracker().also { ProvisionChecks.checkProvided(it) }
        locationUtil = component.locationProvider().also { ProvisionChecks.checkProvided(it) }
        appConfig = component.appSettings().also { ProvisionChecks.checkProvided(it) }
        networkStateDetector = component.tokenStore().also { ProvisionChecks.checkProvided(it) }
        activityHelper = component.settingsStore().also { ProvisionChecks.checkProvided(it) }
        notificationHandler = component.locationTracker().also { ProvisionChecks.checkProvided(it) }
        firebasePerformanceTraceConnector =
            component.performanceTrace().also { ProvisionChecks.checkProvided(it) }
        exceptionHandler = ExceptionHandlers.create(component)
        featureFlagManager = component.userSession().also { ProvisionChecks.checkProvided(it) }
        remoteConfigProvider =
            component.orderStatusRepository().also { ProvisionChecks.checkProvided(it) }
        dataAnalyticsConnector =
            component.chatInterfaceConnector().also { ProvisionChecks.checkProvided(it) }
        viewModelFactory = component.viewModelStore().also { ProvisionChecks.checkProvided(it) }
        settingsTimezoneUtils = component.appZoneProvider().also { ProvisionChecks.checkProvided(it) }

        // Arguments are positional and must follow AccountViewModel's constructor order. Several
        // come from the same component calls that fill the base fields above.
        viewModel = AccountViewModel(
            component.context().also { ProvisionChecks.checkProvided(it) },
            component.driverRepository().also { ProvisionChecks.checkProvided(it) },
            component.configManager().also { ProvisionChecks.checkProvided(it) },
            component.appZoneProvider().also { ProvisionChecks.checkProvided(it) },
            component.schedulerProvider().also { ProvisionChecks.checkProvided(it) },
            component.chatErrorHandler().also { ProvisionChecks.checkProvided(it) },
            component.orderStatusRepository().also { ProvisionChecks.checkProvided(it) },
            component.pusherConnector().also { ProvisionChecks.checkProvided(it) },
            component.appSettings().also { ProvisionChecks.checkProvided(it) },
            component.chatInterfaceConnector().also { ProvisionChecks.checkProvided(it) },
            component.userSession().also { ProvisionChecks.checkProvided(it) },
            component.crashReporter().also { ProvisionChecks.checkProvided(it) },
            component.applicationScope().also { ProvisionChecks.checkProvided(it) }
        )


        // Forwards the EXTRA_NAVIGATE_TO intent extra unchanged. When the intent lacks it, the
        // bundle holds null under that key.
        val settingFragment = SettingFragment().apply {
            val bundle = Bundle()
            bundle.putString(
                "EXTRA_NAVIGATE_TO", intent.getStringExtra(
                    "EXTRA_NAVIGATE_TO"))
            arguments = bundle
        }

        supportFragmentManager.commit {
            add(R.id.container, settingFragment)
        }

        // finishSubject events go to an ActivityCallback bound to this activity. The subscription
        // is tracked in disposables.
        viewModel.finishSubject.subscribe(J_2(ActivityCallback(this, 3), 11)).addTo(disposables)
    }

    companion object {
        const val REQUEST_NONE = 0

    }
}
