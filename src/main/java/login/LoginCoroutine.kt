package login

import app.core3.ErrorMessageResource
import app.core3.StringResId
import analytics.AnalyticsTracker
import analytics.AnalyticsTracker.Companion.toJsonArray
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.error.ApiMessageException
import hk.zenrotec.gogodriver.data.net.error.SuspendedException
import hk.zenrotec.gogodriver.data.net.error.UnauthorizedException
import performance.monitor.TraceEvent
import performance.monitor.TraceManager
import org.json.JSONObject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Same key is used to look up, annotate and stop the login trace.
 */
private const val TRACE_LOGIN = "APM_Login"

/**
 * Performs the login coroutine:
 *  1. Authenticate with the API.
 *  2. Initialize the application.
 *  3. Emit the logged-in driver.
 *  4. Stop performance tracing.
 */
suspend fun LoginViewModel.loginCoroutine(username: String, password: String) {
    // Any failure in these steps except a cancellation falls into the catch below, whatever its type.
    try {
        // 1. Authenticate.
        driverRepository2.login(username, password)
        // 2. Init app.
        initApp()
        // A missing driver throws here and is handled below as an unknown error.
        val currentDriver = CurrentDriver.getDriver()!!
        // 3. Emit the driver together with the password.
        loginChannel.emit(Pair(currentDriver, password))
        // 4. Stop performance tracing.
        performanceManager.stopTrace(TRACE_LOGIN)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Regardless of the error, set loading to false.
        isLoading.set(false)
        // Stop performance tracing with error.
        val performanceTracker = performanceManager as TraceManager
        // The exception text is attached before the trace is stopped, so listeners see the result.
        // This is skipped when no trace exists under this name.
        val attributes = mapOf("result" to e.toString())
        val trace = performanceTracker.activeTraceNames[TRACE_LOGIN]
        if (trace != null) {
            for (listener in performanceTracker.strategies) {
                listener.applyAttributes(TraceEvent(TRACE_LOGIN, attributes))
            }
        }
        performanceTracker.stopTrace(TRACE_LOGIN)
        when (e) {
            is UnauthorizedException -> {
                messageState.set(StringResId(R.string.login_error_fragment_password))
                // Explicit notify so an identical repeated message still reaches observers.
                messageState.notifyChange()
            }
            is SuspendedException -> {
                // Launched rather than awaited, so this function returns without waiting for
                // suspension collectors.
                viewModelScope.launch {
                    suspendedErrorEmitter(e)
                }
            }
            is ApiMessageException -> {
                // Only server-provided messages are shown; messageless API errors are logged like
                // unknown ones.
                if (e.hasMessage()) {
                    messageState.set(ErrorMessageResource(e.errorMessage))
                    messageState.notifyChange()
                } else {
                    // Log as analytic event & exception.
                    val errorMessage = e.toString()
                    trackLoginFailed(errorMessage)
                    exceptionHandler.handleException(e)
                }
            }
            else -> {
                // Log as analytic event & exception.
                val errorMessage = e.toString()
                trackLoginFailed(errorMessage)
                exceptionHandler.handleException(e)
            }
        }
    }
}

/** Sends a "login_failed" event together with the accessibility service state of the device. */
private fun LoginViewModel.trackLoginFailed(message: String) {
    val tracker = dataAnalyticsConnector as AnalyticsTracker
    // Super properties are sent before the event, as with every other event of the tracker.
    tracker.registerSuperProperties()
    val properties = JSONObject()
    val deviceStateChecker = tracker.autoDetector
    // Stored as a string; the service lists go as JSON arrays, as trackLogin sends them.
    properties.put("accessibility_services_enabled", deviceStateChecker.isAccessibilityEnabled().toString())
    properties.put(
        "installed_accessibility_services",
        deviceStateChecker.getInstalledServiceIds().toJsonArray()
    )
    properties.put(
        "running_accessibility_services",
        deviceStateChecker.getEnabledServiceIds().toJsonArray()
    )
    properties.put("message", message)
    tracker.dataAnalytics.trackEvent("login_failed", properties)
}

/**
 * The sign-in button's body, as the coroutine the sign-in form launches
 * (`LoginCoroutine(viewmodel, phone, password, null)`): [loginCoroutine] with the entered phone and
 * password.
 */
class LoginCoroutine(
    private val viewModel: LoginViewModel,
    private val username: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [body] as the coroutine's body: returns its result, or the suspend marker while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::body as (Continuation<Unit>) -> Any?).invoke(continuation)

    suspend fun body() {
        viewModel.loginCoroutine(username, password)
    }
}
