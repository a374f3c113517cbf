/*
 * Runs the password reset screen. onCreate sets the layout and copies each dependency from the
 * application component into base activity fields. It then connects the shared view model's toast
 * flow and toastEvent to the UI and, on a fresh start, shows SendVerificationCodeFragment. The
 * phone number goes from the intent extra into the view model, out to the saved Bundle, and back
 * into the view model on recreation. The Back and Up actions both go through onBackPressed, and
 * onDestroy releases what onCreate registered.
 */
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
import module.ComponentProviders
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ActivityPasswordResetBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import login.DriverModule
import viewmodels.ApiResult
import app.viewmodel.DriverViewModel
import dagger.internal.Preconditions

/**
 * Hosts the password reset flow. The fragments read this activity's view model, so all reset steps
 * share one state, including the phone number held in its phone field.
 */
class PasswordResetActivity : BaseActivity(), ApiResult {
    lateinit var binding: ActivityPasswordResetBinding
    /**
     * Created on its first read through viewModelFactory, so no read may happen before onCreate
     * assigns that factory. The fragments reach this same instance through the activity, which is
     * how they share state.
     */
    val viewModel: DriverViewModel by viewModels { viewModelFactory }
    /**
     * Wraps the application component. The fragments read its component to get their tracing
     * dependencies.
     */
    lateinit var loginComponent: DriverModule
    lateinit var disposable: CompositeDisposable
    /**
     * Kept as a field so that onDestroy can remove the exact instance that onCreate registered on
     * toastEvent.
     */
    lateinit var snackbarCallback: BindingDispatcher

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each press pops one fragment step, and the activity finishes only when the back stack is
     * empty. For example, with two stacked entries, two presses pop them and the third press
     * finishes. The first fragment is added with replace and without addToBackStack, so it does
     * not count as an entry.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before binding.toolbar and passwordResetContainer are used further down.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_reset)
        val applicationComponent = (application as ZenroTecDriverApplication).applicationComponent
        loginComponent = DriverModule(applicationComponent)

        // Injects the base activity dependencies from the application component.
        val component = applicationComponent as AppComponent
        val driverRepository = component.driverRepository
        // Preconditions.checkNotNull throws a NullPointerException on null, so a missing binding
        // fails onCreate at once instead of leaving a field empty. The same pattern repeats for
        // each dependency below.
        Preconditions.checkNotNull(driverRepository)
        this.driverRepository2 = driverRepository
        val pusher = component.pusherConnector
        Preconditions.checkNotNull(pusher)
        this.pusher = pusher
        val schedulerProvider = component.schedulerProvider
        Preconditions.checkNotNull(schedulerProvider)
        this.schedulerProvider = schedulerProvider
        val autoDetector = component.analyticsTracker
        Preconditions.checkNotNull(autoDetector)
        this.autoDetector = autoDetector
        val locationUtil = component.tokenStore
        Preconditions.checkNotNull(locationUtil)
        this.locationUtil = locationUtil
        val chatConnector = component.chatInterfaceConnector
        Preconditions.checkNotNull(chatConnector)
        this.chatConnector = chatConnector
        val networkStateDetector = component.networkStateDetector
        Preconditions.checkNotNull(networkStateDetector)
        this.networkStateDetector = networkStateDetector
        val localeManager = component.localeManager
        Preconditions.checkNotNull(localeManager)
        this.localeManager = localeManager
        val driverRuntime = component.locationTracker
        Preconditions.checkNotNull(driverRuntime)
        this.driverRuntime = driverRuntime
        val firebasePerformanceTraceConnector = component.performanceTrace
        Preconditions.checkNotNull(firebasePerformanceTraceConnector)
        this.firebasePerformanceTraceConnector = firebasePerformanceTraceConnector
        exceptionHandler = ComponentProviders.provideExceptionHandler(component)
        val featureFlagManager = component.userSession
        Preconditions.checkNotNull(featureFlagManager)
        this.featureFlagManager = featureFlagManager
        val intercomConnector = component.intercomConnector
        Preconditions.checkNotNull(intercomConnector)
        this.intercomConnector = intercomConnector
        val dataAnalyticsConnector = component.crashReporter
        Preconditions.checkNotNull(dataAnalyticsConnector)
        this.dataAnalyticsConnector = dataAnalyticsConnector
        val viewModelFactory = component.viewModelStore
        Preconditions.checkNotNull(viewModelFactory)
        this.viewModelFactory = viewModelFactory
        val settings = component.appSettings
        Preconditions.checkNotNull(settings)
        this.settings = settings

        disposable = CompositeDisposable()

        with(viewModel) {
            // repeatOnLifecycle starts collecting when the activity reaches STARTED, cancels when
            // it stops, and restarts on the next start, so toasts only appear while the screen is
            // visible. Null messages are skipped.
            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    toastMessages.collect { message ->
                        message?.let {
                            Toast.makeText(this@PasswordResetActivity, it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            // The view model's phone field holds the phone number. A missing extra becomes an empty
            // string. On recreation the saved value replaces it below.
            phone.set(intent.getStringExtra("prefilled_phone_number").orEmpty())
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Registered after the view model exists, so that toastEvent is reached through the
        // factory-built instance.
        snackbarCallback = BindingDispatcher(this, 6)
        viewModel.toastEvent.addOnPropertyChangedCallback(snackbarCallback)

        // Pushes the content below the status bar.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        // An identifier of 0 means the dimension was not found, so the top padding falls back to
        // 0. For example, a status bar height of 63 px gives a top padding of 63 and 0 on the
        // other sides.
        binding.passwordResetContainer.setPadding(
            0,
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0,
            0,
            0
        )

        // The Bundle is null only on first creation. On recreation the fragment manager restores
        // the current step itself, so adding another fragment would stack a duplicate.
        // commitAllowingStateLoss still commits if state was already saved, but the transaction
        // may then be lost on restore.
        if (savedInstanceState == null) {
            val fragment = SendVerificationCodeFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.passwordResetContainer, fragment)
            transaction.commitAllowingStateLoss()
        } else {
            // The "phone" key must match onSaveInstanceState. A missing key sets the phone to
            // null.
            viewModel.phone.set(savedInstanceState.getString("phone"))
        }
    }

    override fun onDestroy() {
        // The callback is removed before super.onDestroy, so the view model no longer holds this
        // activity once it is destroyed.
        disposable.dispose()
        viewModel.toastEvent.removeOnPropertyChangedCallback(snackbarCallback)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This saves the phone field so the phone number survives recreation. It is read back under the
        // same key in onCreate.
        outState.putString("phone", viewModel.phone.get())
        super.onSaveInstanceState(outState)
    }

    /**
     * Returning true marks Up as handled after it takes the same path as Back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    // Shows each step of the reset flow (the view model's navigationChannel) while this screen is
    // resumed: LifecycleLaunchCollector repeats DisconnectHandler, which runs EventFlowCollector.
    init {
        lifecycleScope.launch {
            app.viewmodel.LifecycleLaunchCollector(this@PasswordResetActivity, this@PasswordResetActivity)()
        }
    }
}
