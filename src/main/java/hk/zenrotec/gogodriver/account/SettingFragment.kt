/*
 * Builds the settings page over the AccountViewModel shared with SettingActivity. onCreateView
 * takes tracing and config services from the activity's component and sets the view model's
 * language and font size. When CurrentDriver.driver is set, it also sets the notification toggles,
 * attaches their listeners and starts a driver status coroutine. It then starts loadAndBind, binds
 * the layout and subscribes a callback to each of six view model subjects. All subscriptions, and
 * the view model itself, go into one CompositeDisposable that onDestroyView clears, so each new
 * view subscribes again.
 */
package hk.zenrotec.gogodriver.account

import analytics.crash.CrashReporter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.messaging.DispatchingCallback
import injection.AppComponent as AppComponent3
import app.core3.TracedFragment
import coroutines.CoroutineLauncher
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.databinding.FragmentSettingBinding
import io.reactivex.disposables.CompositeDisposable
import app.driver.ui.AccountViewModel
import app.driver.ui.updateDriverStatus
import app.driver.ui.SettingFragmentCallback
import app.driver.ui.loadAndBind
import app.driver.ui.ToggleChangeListener
import app.settings.ConfigManager
import app.settings.LanguageManager as DefaultConfigManager
import kotlinx.coroutines.CoroutineScope
import io.reactivex.rxkotlin.addTo
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.internal.Preconditions
import app.core3.AppComponent
class SettingFragment : TracedFragment() {
    /**
     * requireActivity throws IllegalStateException when detached, and the cast throws
     * ClassCastException under a host other than SettingActivity.
     */
    val viewModel: AccountViewModel by lazy {
        (requireActivity() as SettingActivity).viewModel
    }
    val disposables = CompositeDisposable()
    /**
     * Set from the component's appZoneProvider in onCreateView, and only under SettingActivity.
     */
    lateinit var backgroundScope: CoroutineScope
    lateinit var configManager: ConfigManager
    lateinit var crashReporter: CrashReporter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("EXTRA_NAVIGATE_TO")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_setting, container, false)
        val act = activity
        // backgroundScope, configManager and crashReporter are lateinit and assigned only under
        // SettingActivity. Reading them under another host throws.
        if (act is SettingActivity) {
            val appComponent = act.accountComponent.component as AppComponent
            firebasePerformanceTraceConnector =
                appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
            performanceManager =
                appComponent.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
            backgroundScope = appComponent.appZoneProvider.also { Preconditions.checkNotNullFromComponent(it) }
            configManager = appComponent.configManager.also { Preconditions.checkNotNullFromComponent(it) }
            Preconditions.checkNotNullFromComponent(appComponent.userSession)
            Preconditions.checkNotNullFromComponent(appComponent.chatInterfaceConnector)
            crashReporter = appComponent.crashReporter().also { Preconditions.checkNotNullFromComponent(it) }
        }
        // Fill the settings state from the current configuration and driver.
        val configManager = viewModel.configManager as DefaultConfigManager
        // This takes the current value of configFlow once. Later language changes do not update
        // the field through this code.
        viewModel.language.set(configManager.configFlow.value.language.labelRes)
        viewModel.fontSize.set(configManager.fontSize2)
        // With no current driver, the status coroutine, the toggle values and their listeners are
        // all skipped, and the toggles keep whatever they held.
        val driver = CurrentDriver.driver
        if (driver != null) {
            // The driver coroutine: app.driver.ui's updateDriverStatus, handed over in the
            // launcher's Function2 form (a suspend lambda is one at run time).
            val driverStatusBlock: suspend CoroutineScope.() -> Unit = { viewModel.updateDriverStatus(driver) }
            // The coroutine runs in the view model's scope, not the fragment's, so destroying this
            // view does not cancel it.
            @Suppress("UNCHECKED_CAST")
            CoroutineLauncher.launch(
                viewModel.viewModelScope,
                null,
                null,
                driverStatusBlock as Function2<Any?, Any?, Any?>,
                3
            )
            // The toggles get their values before the listeners below are added, so setting these
            // first values does not call ToggleChangeListener.
            viewModel.deliveryOrderNotificationEnabled.set(driver.isCourier)
            viewModel.transportOrderNotification.set(driver.vanOrderNotification)
            viewModel.deliveryOrderNotification.set(driver.dpOrderNotification)
            viewModel.isInitialized = driver.vanOrderNotification
            viewModel.isEnabled = driver.dpOrderNotification
            // The listener goes on the shared view model, so it is registered each time
            // onCreateView runs with a driver present.
            viewModel.transportOrderNotification.addOnPropertyChangedCallback(ToggleChangeListener(viewModel, 0))
            viewModel.deliveryOrderNotification.addOnPropertyChangedCallback(ToggleChangeListener(viewModel, 1))
        }
        // This runs in the fragment's lifecycleScope. It waits for CREATED and is cancelled when
        // the fragment, not just its view, is destroyed.
        this.lifecycleScope.launchWhenCreated { loadAndBind() }
        // The view model itself is added as a Disposable, so onDestroyView's clear disposes it
        // along with the subscriptions.
        viewModel.addTo(disposables)
        // Binding happens after the fields are set, so the first layout pass shows those values.
        val binding = FragmentSettingBinding.bind(v)
        binding.viewModel = viewModel
        // Each subject sends its events to a SettingFragmentCallback bound to this fragment. The
        // subscription is tracked in disposables and dropped when the view is destroyed.
        viewModel.successSubject.subscribe(DispatchingCallback(SettingFragmentCallback(this, 5), 12)).addTo(disposables)
        viewModel.uploadSubject.subscribe(DispatchingCallback(SettingFragmentCallback(this, 0), 13)).addTo(disposables)
        viewModel.errorSubject.subscribe(DispatchingCallback(SettingFragmentCallback(this, 2), 15)).addTo(disposables)
        viewModel.resultSubject.subscribe(DispatchingCallback(SettingFragmentCallback(this, 3), 16)).addTo(disposables)
        viewModel.vehicleSubject.subscribe(DispatchingCallback(SettingFragmentCallback(this, 4), 17)).addTo(disposables)
        viewModel.dateSubject.subscribe(DispatchingCallback(SettingFragmentCallback(this, 1), 14)).addTo(disposables)
        return binding.root
    }

    /**
     * Subscriptions are cleared before super so that callbacks bound to this fragment stop before
     * the view goes away.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
