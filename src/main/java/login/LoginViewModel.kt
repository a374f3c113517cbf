/*
 * Holds the sign-in screen's observable state and the shared flows through which this package's
 * extension functions report events: country choices, navigation, suspension, login results and
 * locale changes. The country starts from the configured language's locale and lives in
 * selectedCountry. selectCountry updates it, then emits on countryChannel. loginCoroutine either
 * emits on loginChannel or sets isLoading and messageState.
 */
package login

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import analytics.OrderAnalyticsTracker
import analytics.IntercomMessenger
import analytics.crash.CrashReporter
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import app.landing.AppInitializer
import app.location.LocationUtil
import app.settings.AppConfig
import app.settings.ConfigManager
import app.util4.MessageObservable
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.settings.AppLocale
import hk.zenrotec.gogodriver.login.Action
import kotlinx.coroutines.launch
import performance.trace.PerformanceManager
import session.LoginSession

class LoginViewModel(
    val driverRepository2: DriverRepository2,
    val initApp: AppInitializer,
    @JvmField val settings: AppConfig,
    val schedulerProvider: SchedulerProvider,
    crashReporter: CrashReporter,
    configManager: ConfigManager,
    val exceptionHandler: ChatErrorHandler,
    val dataAnalyticsConnector: OrderAnalyticsTracker,
    intercomConnector: IntercomMessenger,
    @JvmField val performanceManager: PerformanceManager,
    featureFlagManager: FeatureFlagManager,
    @JvmField val ioScope: CoroutineScope,
    locationUtil: LocationUtil
) : DisposableViewModel() {

    @JvmField val messageState = MessageObservable()
    @JvmField val observableState = ObservableField<String>()
    @JvmField val observableValue = ObservableField<String>()
    /**
     * loginCoroutine sets this back to false on any failure other than cancellation.
     */
    @JvmField val isLoading = ObservableBoolean(false)
    /**
     * Holds HK only until init replaces it.
     */
    val selectedCountry = ObservableField<String>("HK")
    /**
     * With one extra slot and DROP_OLDEST, emit returns at once, and a slow collector sees only
     * the newest value. With no collector the value is lost, since replay is 0.
     */
    val countryChannel = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Buffered the same way as countryChannel.
     */
    val pendingChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Unbuffered: emit suspends until every current collector has taken the value, and the value
     * is lost when none collects.
     */
    val registrationChannel = MutableSharedFlow<LoginNavigation>()
    val suspendedChannel = MutableSharedFlow<DriverSuspend>()
    val signalChannel = MutableSharedFlow<Unit>()
    /**
     * Carries the logged-in driver and password from loginCoroutine, unbuffered like
     * registrationChannel.
     */
    val loginChannel = MutableSharedFlow<Pair<Driver, String>>()
    val localeChanges = MutableSharedFlow<AppLocale?>()
    /**
     * The language the sign-in screen suggests switching to; the screen asks the driver whether to
     * switch (EmitDispatcher kind 19). No buffer, like localeChanges.
     */
    val uiEvents = MutableSharedFlow<AppLocale>()
    /**
     * The sign-in screen's navigation actions (Action.NavigateToHome opens the home screen);
     * LoginFragment collects them while its view exists. No buffer, like uiEvents.
     */
    val homeViewAction = MutableSharedFlow<Action>()

    init {
        // For example, a locale country of "us" becomes "US" and is kept only if
        // SUPPORTED_COUNTRIES lists it; otherwise the choice falls back to HK.
        val country = configManager.language.locale.country.uppercase()
        selectedCountry.set(if (country in LocationUtil.SUPPORTED_COUNTRIES) country else "HK")
    }

    /**
     * Sets the field first so bound views update at once, then emits in viewModelScope, so the
     * emit is cancelled along with the view model.
     */
    fun selectCountry(country: String) {
        selectedCountry.set(country)
        viewModelScope.launch {
            countryEmitter(country)
        }
    }

    /** The sign-in session state that FragmentLoginBinding's password-reset and login taps set. */
    @JvmField val session = LoginSession()
}
