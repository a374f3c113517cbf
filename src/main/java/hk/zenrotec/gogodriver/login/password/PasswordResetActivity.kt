package hk.zenrotec.gogodriver.login.password

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.BindingDispatcher
import app.core3.AppComponent
import formatting.StringFormatter
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ActivityPasswordResetBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import login.DriverModule
import viewmodels.ApiResult
import viewmodels.DeliveryOrderViewModel
import dagger.internal.Preconditions
import app.core3.AppComponent

/**
 * Hosts the password reset flow. The fragments read this activity's view model, so all reset steps
 * share one state, including the phone number held in its title.
 */
class PasswordResetActivity : BaseActivity(), ApiResult {
    lateinit var binding: ActivityPasswordResetBinding
    /**
     * The factory is read only on first access, so nothing may touch this before viewModelFactory
     * is assigned in onCreate.
     */
    val viewModel: DeliveryOrderViewModel by viewModels { viewModelFactory }
    lateinit var loginComponent: DriverModule
    lateinit var disposable: CompositeDisposable
    lateinit var snackbarCallback: BindingDispatcher

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onBackPressed() {
        if (supportFragmentManager.H() > 0) {
            supportFragmentManager.S()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_reset)
        val applicationComponent = (application as ZenroTecDriverApplication).applicationComponent
        loginComponent = DriverModule(applicationComponent)

        // Injects the base activity dependencies from the application component.
        val component = applicationComponent as AppComponent
        val driverRepository = component.driverRepository
        Preconditions.checkNotNull(driverRepository)
        this.driverRepository = driverRepository
        val localStorage = component.localStorage()
        Preconditions.checkNotNull(localStorage)
        this.localStorage = localStorage
        val schedulerProvider = component.schedulerProvider
        Preconditions.checkNotNull(schedulerProvider)
        this.schedulerProvider = schedulerProvider
        val dialogFactory = component.dialogFactory()
        Preconditions.checkNotNull(dialogFactory)
        this.dialogFactory = dialogFactory
        val localeManager = component.localeManager
        Preconditions.checkNotNull(localeManager)
        this.localeManager = localeManager
        val trackingManager = component.trackingManager()
        Preconditions.checkNotNull(trackingManager)
        this.trackingManager = trackingManager
        val remoteConfig = component.remoteConfig
        Preconditions.checkNotNull(remoteConfig)
        this.remoteConfig = remoteConfig
        val sessionManager = component.sessionManager()
        Preconditions.checkNotNull(sessionManager)
        this.sessionManager = sessionManager
        val connectivityMonitor = component.connectivityMonitor()
        Preconditions.checkNotNull(connectivityMonitor)
        this.connectivityMonitor = connectivityMonitor
        val firebasePerformanceTraceConnector = component.performanceTrace
        Preconditions.checkNotNull(firebasePerformanceTraceConnector)
        this.firebasePerformanceTraceConnector = firebasePerformanceTraceConnector
        formatter = StringFormatter.create(component)
        val analyticsTracker = component.analyticsTracker
        Preconditions.checkNotNull(analyticsTracker)
        this.analyticsTracker = analyticsTracker
        val permissionManager = component.permissionManager()
        Preconditions.checkNotNull(permissionManager)
        this.permissionManager = permissionManager
        val locationManager = component.locationManager()
        Preconditions.checkNotNull(locationManager)
        this.locationManager = locationManager
        // This must stay above the first viewModel access below, or the lazy delegate would read
        // an unset factory.
        val viewModelFactory = component.viewModelStore
        Preconditions.checkNotNull(viewModelFactory)
        this.viewModelFactory = viewModelFactory
        val featureToggles = component.featureToggles()
        Preconditions.checkNotNull(featureToggles)
        this.featureToggles = featureToggles

        // Created before any subscription can be added and disposed in onDestroy.
        disposable = CompositeDisposable()

        with(viewModel) {
            lifecycleScope.launch {
                // Collection stops below STARTED and restarts on the next start, so toasts only
                // show while the screen is visible. Null messages are skipped.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    toastMessages.collect { message ->
                        message?.let {
                            Toast.makeText(this@PasswordResetActivity, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            // The view model's title holds the phone number. A missing extra becomes an empty
            // string. On recreation the saved value replaces it below.
            title.set(intent.getStringExtra("prefilled_phone_number").orEmpty())
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.r(true)
        supportActionBar?.u(false)

        snackbarCallback = BindingDispatcher(this, 6)
        viewModel.toastEvent.addOnPropertyChangedCallback(snackbarCallback)

        // Pushes the content below the status bar.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is absent, so the top padding then falls back
        // to 0.
        binding.passwordResetContainer.setPadding(
            0,
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0,
            0,
            0
        )

        // Only a fresh start adds the first step. On recreation the fragment manager restores its
        // own fragments, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = SendVerificationCodeFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.passwordResetContainer, fragment)
            transaction.commitAllowingStateLoss()
        } else {
            // The "phone" key must match onSaveInstanceState. A missing key sets the title to
            // null.
            viewModel.title.set(savedInstanceState.getString("phone"))
        }
    }

    override fun onDestroy() {
        // Dropped before super so no subscription outlives the destroyed activity.
        disposable.dispose()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This saves the title so the phone number survives recreation. It is read back under the
        // same key in onCreate.
        outState.putString("phone", viewModel.title.get())
        super.onSaveInstanceState(outState)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow takes the same path as the back button. Returning true marks the
        // event handled.
        onBackPressed()
        return true
    }
}
