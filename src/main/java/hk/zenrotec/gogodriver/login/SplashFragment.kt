/*
 * Shows the splash screen. On resume, it first tries to pick the driver's country from the device
 * location and then moves to the login screen. Dependencies are injected in onCreateView through
 * the host LoginActivity. A performance trace named APM_Splash runs from onCreateView to
 * onDestroyView. splashJob allows only one run at a time, and a failed location step is recorded
 * without stopping navigation.
 */
package hk.zenrotec.gogodriver.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.settings.LanguageManager as DefaultConfigManager
import app.core3.TracedFragment
import analytics.crash.CrashReporter
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.location.LocationUtil
import tracing.startTraceWithCurrentStatus
import tracing.stopTraceWithCurrentStatus
import app.util4.hasLocationPermission90

class SplashFragment : TracedFragment() {
    @Inject
    lateinit var locationUtil: LocationUtil

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var configManager: DefaultConfigManager

    @Inject
    lateinit var flagManager: FeatureFlagManager

    /**
     * Holds the current run so onResume can tell whether one is still active.
     */
    private var splashJob: Job? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as? LoginActivity)?.apply {
            loginComponent.inject(this@SplashFragment)
        }
        performanceManager.startTraceWithCurrentStatus("APM_Splash")
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        performanceManager.stopTraceWithCurrentStatus("APM_Splash")
    }

    override fun onResume() {
        super.onResume()
        // A resume starts a new run unless one is still in progress. Navigation follows the location step whatever its outcome.
        if (splashJob?.isActive == true) return
        // The job is launched in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed; if that happens, the navigate call after fetchLocation is never
        // reached.
        splashJob = lifecycleScope.launch {
            fetchLocation(this@SplashFragment)
            findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToLoginFragment())
        }
    }

    companion object {
    /** Selects the driver's country from the location, when location may be read. */
    @JvmStatic
    suspend fun fetchLocation(fragment: SplashFragment) {
      with(fragment) {
        context?.let { context ->
            if (!context.hasLocationPermission90()) {
                // Without permission the method returns at once, and the caller still navigates.
                return
            }
            try {
                // A null result selects nothing; the country reaches the view model only when the
                // host is a LoginActivity.
                locationUtil.detectCountry()?.let {
                    (activity as? LoginActivity)?.loginViewModel?.selectCountry(it)
                }
            } catch (e: Exception) {
                // Rethrowing cancellation lets a cancelled run stop instead of being logged and
                // going on to navigate.
                if (e is CancellationException) throw e
                crashReporter.recordException(e)
            }
        }
    }
      }
    }
}
