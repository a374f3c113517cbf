/*
 * Runs the account settings screen. onCreate injects the base activity's services, builds one
 * AccountViewModel from the application component, and adds a SettingFragment carrying the
 * launching intent's EXTRA_NAVIGATE_TO string. It then subscribes to the view model's
 * finishSubject. SettingFragment reaches both the view model and the ComponentHolder through this
 * activity, so onCreate assigns both before the fragment is committed.
 */
package hk.zenrotec.gogodriver.account

import android.os.Bundle
import androidx.fragment.app.commit
import com.google.firebase.messaging.DispatchingCallback
import app.core3.TaggedLambda
import injection.AppComponent as AppComponent3
import app.order.ui.ComponentHolder
import module.ComponentProviders
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import io.reactivex.disposables.CompositeDisposable
import app.driver.ui.AccountViewModel
import io.reactivex.rxkotlin.addTo
import dagger.internal.Preconditions
import app.core3.AppComponent
class SettingActivity : BaseActivity() {

    /**
     * SettingFragment casts this holder's component to AppComponent in onCreateView to fill its
     * own services.
     */
    lateinit var accountComponent: ComponentHolder
    val disposables = CompositeDisposable()
    /**
     * It is built directly rather than through viewModelFactory, so each onCreate makes a new
     * instance. A fragment restored after recreation reaches it through its lazy property, which
     * first reads it in that fragment's onCreateView.
     */
    lateinit var viewModel: AccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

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
        exceptionHandler = ComponentProviders.provideExceptionHandler(component)
        featureFlagManager = component.userSession.also { Preconditions.checkNotNullFromComponent(it) }
        intercomConnector =
            component.intercomConnector.also { Preconditions.checkNotNullFromComponent(it) }
        dataAnalyticsConnector =
            component.crashReporter.also { Preconditions.checkNotNullFromComponent(it) }
        viewModelFactory = component.viewModelStore.also { Preconditions.checkNotNullFromComponent(it) }
        settings = component.appSettings.also { Preconditions.checkNotNullFromComponent(it) }

        // The arguments are passed by position, so their order must match AccountViewModel's
        // constructor. Each one passes the component null check first.
        viewModel = AccountViewModel(
            component.appContext.also { Preconditions.checkNotNullFromComponent(it) },
            component.driverRepository.also { Preconditions.checkNotNullFromComponent(it) },
            component.configManager.also { Preconditions.checkNotNullFromComponent(it) },
            component.appSettings.also { Preconditions.checkNotNullFromComponent(it) },
            component.schedulerProvider.also { Preconditions.checkNotNullFromComponent(it) },
            component.chatErrorHandler().also { Preconditions.checkNotNullFromComponent(it) },
            component.intercomConnector.also { Preconditions.checkNotNullFromComponent(it) },
            component.pusherConnector.also { Preconditions.checkNotNullFromComponent(it) },
            component.chatInterfaceConnector.also { Preconditions.checkNotNullFromComponent(it) },
            component.crashReporter.also { Preconditions.checkNotNullFromComponent(it) },
            component.userSession.also { Preconditions.checkNotNullFromComponent(it) },
            component.crashReporter().also { Preconditions.checkNotNullFromComponent(it) },
            component.zoneProvider.also { Preconditions.checkNotNullFromComponent(it) }
        )


        // A fragment is built on every onCreate but added only when there is no saved state. On
        // recreation FragmentManager restores the earlier fragment with its saved arguments, and
        // this instance is never used.
        val settingFragment = SettingFragment().apply {
            val bundle = Bundle()
            // getStringExtra returns null when the intent has no such extra. The null is stored,
            // so the fragment's getString also returns null.
            bundle.putString(
                "EXTRA_NAVIGATE_TO", intent.getStringExtra(
                    "EXTRA_NAVIGATE_TO"))
            arguments = bundle
        }

        // Without this guard, recreation would stack a second SettingFragment on top of the
        // restored one in R.id.container.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.container, settingFragment)
            }
        }

        // finishSubject events go to a TaggedLambda bound to this activity. The subscription
        // is tracked in disposables.
        viewModel.finishSubject.subscribe(DispatchingCallback(TaggedLambda(this, 3), 11)).addTo(disposables)
    }

    companion object {
        const val REQUEST_NONE = 0

    }
}
