/*
 * Builds the dependency graph, applies the user's locale and font size to the contexts Android
 * hands the app, starts the app-wide SDKs, and tracks the resumed activity. attachBaseContext runs
 * first and localizes the base context, then routes its resources through translating resources.
 * onCreate calls reinitialize(false), which builds the component and fills every @Inject field, so
 * nothing in onCreate may touch those fields before that call. reset() later repeats the same
 * rebuild on a freshly localized context that localizedContext() exposes. startLocationService and
 * stopLocationService drive whatever LocationWorkerState the last reinitialize created.
 */
package hk.zenrotec.gogodriver

import analytics.crash.CrashReporter
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.webkit.WebView
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.uber.rxdogtag.RxDogTag
import debugtools.DebugTools
import debugtools.DebugToolsConfig
import defaults.DefaultImplementation
import environment.Environment
import hk.zenrotec.gogodriver.data.delivery.DeliveryRegionsRepository
import app.order.ui.DispatchFunction
import hk.zenrotec.ui.button.Button
import injection.AppComponent
import app.core3.AppContextHolder
import injection.DaggerAppComponent
import io.intercom.android.sdk.Intercom
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import localization.ResourceWrapping
import localization.TranslationLog
import location.LocationWorkerState
import app.log2.Logger2
import performance.monitor.AppPerformanceMonitor
import performance.monitor.PerformanceMonitor
import provider.HasApplicationComponent
import driver.pusher.PusherConnector
import driver.pusher.PusherConnector2
import reflection.FieldHelper
import reflection.ReflectionRegistry
import app.settings.AppConfig
import app.settings.AppLocale
import app.settings.FontSizes
import app.settings.LanguageManager
import snackbar.SnackbarConfig
import snackbar.SnackbarOffset
import translation.TranslatingContextWrapper
import translation.TranslatingResources
import sizing.SizeConfig
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import util.currency.CurrencyFormatter

class ZenroTecDriverApplication : Application(), HasApplicationComponent {
    /**
     * Held weakly so a finished activity can still be garbage-collected while the application
     * lives on.
     */
    private var currentActivityRef: WeakReference<Activity>? = null
    var inForeground = false
    var started = false

    /**
     * Null before the first resume or once the activity is collected; it is only replaced on
     * resume, so it can name a paused or stopped activity.
     */
    var currentActivity: Activity?
        get() = currentActivityRef?.get()
        set(activity) {
            currentActivityRef = WeakReference<Activity>(activity)
        }

    /**
     * The getter locks the same monitor as reinitialize's synchronized(this), so a reader on
     * another thread waits until a rebuild has assigned the new component.
     */
    @get:Synchronized
    override lateinit var applicationComponent: AppComponent

    /**
     * These fields are filled only by applicationComponent.inject(this) in reinitialize; reading
     * any of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var pusher: PusherConnector
    @Inject
    lateinit var settings: AppConfig
    @Inject
    lateinit var firebasePerformanceTraceConnector: PerformanceMonitor
    @Inject
    lateinit var sessionTracker: CrashReporter
    @Inject
    lateinit var deliveryRegionsRepository: DeliveryRegionsRepository
    @Inject
    lateinit var configManager: LanguageManager

    /**
     * Null until the first TRIM_MEMORY_UI_HIDDEN, then true; no shown code sets it back.
     */
    var trimmed: Boolean? = null
    /**
     * Emits true on each UI-hidden trim; as a PublishSubject it reaches only subscribers already
     * attached at that moment.
     */
    val trimMemorySubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Whether order prices show the unified price breakdown: set from the UNIFIED_PRICE_BREAKDOWN
     * feature flag by the landing screen's event collector, read by each order item.
     */
    var unifiedPriceBreakdown: Boolean = false

    /**
     * Each call builds a separate Dagger graph around the given context, so singletons from an
     * earlier graph are not shared with the new one.
     */
    private val componentFactory: (Context) -> AppComponent = { context ->
        DaggerAppComponent.builder()
                .applicationModule(AppContextHolder(context))
                .build()
    }

    /**
     * Runs at construction, before attachBaseContext and onCreate, so these singletons already
     * exist for the earliest callbacks; reinitialize replaces them again.
     */
    init {
        Environment.instance = Environment()
        Logger2.instance = Logger2()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val manager = AppLocale.current(this)
        FontSizes.getUserFontSize(this).let { size ->
            val localeString = manager.locale
            // Rebuilding from language and country alone drops any script or variant, so a locale
            // with a script subtag such as zh-Hant-HK becomes zh_HK.
            val mutatedLocale = Locale(localeString.language, localeString.country)
            Locale.setDefault(mutatedLocale)
            resources?.let { res ->
                val configuration = Configuration(res.configuration)
                // A size of -1f keeps the current fontScale; any other value, e.g. 1.3f, replaces
                // it.
                if (size != -1f) {
                    configuration.fontScale = size
                }
                configuration.setLocale(mutatedLocale)
                createConfigurationContext(configuration)
            }
        }
    }

    lateinit var locationServiceRunner: LocationWorkerState
    private var ready = false

    private fun initApplicationComponent(activityContext: Context) {
        applicationComponent = componentFactory(activityContext)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        DebugTools.install(this, DebugToolsConfig { })

        // Must come first: it creates applicationComponent and injects the fields used below.
        reinitialize(false)

        // The cast requires the injected monitor to be an AppPerformanceMonitor, otherwise
        // onCreate fails with ClassCastException; appStartTime records uptime at the start of the
        // app_start trace.
        with(firebasePerformanceTraceConnector as AppPerformanceMonitor) {
            val logger = Logger2.instance
            // With no logger, the message is dropped silently unless strictMode is on, in which
            // case startup fails.
            if (logger != null) {
                logger.v("AppPerformanceMonitoringLoadTime", "app_start start")
            } else if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
            PerformanceMonitor.startTrace(this, "app_start")
            appStartTime = SystemClock.uptimeMillis()
        }

        RxDogTag.install()
        // Any installed handler stops RxJava from passing undeliverable errors to the thread's
        // uncaught-exception handler; this one discards them.
        RxJavaPlugins.setErrorHandler { }
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            // Only resume does work; inForeground goes false again only in onTrimMemory.
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
                inForeground = true
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }
        })

        Intercom.initialize(
                this,
                getString(R.string.intercom_authentication_api_key),
                getString(R.string.intercom_app_id)
        )

        // Registers for Firebase Cloud Messaging using the sender id from resources.
        val config = BrazeConfig.Builder()
                .setIsFirebaseCloudMessagingRegistrationEnabled(true)
                .setFirebaseCloudMessagingSenderIdKey(getString(R.string.app_gcm_sender_id))
                .build()
        Braze.configure(this, config)

        loadRegions()
        ReflectionRegistry.implementation = DefaultImplementation()
        SnackbarConfig.displayAbove = SnackbarOffset(80.0f)
        Button.defaultSizeConfig = SizeConfig(56.0f, R.dimen.button_height)
    }

    /**
     * Errors become an empty list so a failed load does not reach the global Rx error handler. The
     * emitted territories are handed to DeliveryRegions (DispatchFunction kind 20).
     */
    private fun loadRegions() {
        // The returned disposable is not kept, so the subscription lives until the source
        // completes or errors.
        deliveryRegionsRepository.regions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { listOf() }
                .subscribe { DispatchFunction(20)(it) }
    }

    /**
     * Runs before onCreate, so it can only use static helpers such as AppLocale and FontSizes, not
     * injected fields.
     */
    override fun attachBaseContext(base: Context) {
        var context: Context = base
        val managerByAndroid = AppLocale.current(context)
        FontSizes.getUserFontSize(context).let { size ->
            val localeString = managerByAndroid.locale
            val mutatedLocale = Locale(localeString.language, localeString.country)
            Locale.setDefault(mutatedLocale)
            context.resources?.let { res ->
                val configuration = Configuration(res.configuration)
                if (size != -1f) {
                    configuration.fontScale = size
                }
                @Suppress("DEPRECATION")
                configuration.setLocale(mutatedLocale)

                context = context.createConfigurationContext(configuration)
            }
        }

        // Route resource lookups of the base context through the translating resources
        val localizedContext = context
        // Three cases: reuse a wrap that already exists, wrap a ContextWrapper, or otherwise swap
        // the context's mResources field by reflection; an injection failure is only logged and
        // the plain localized context is used.
        val existingWrap = ResourceWrapping.existingWrap(localizedContext)
        val inflationContext = if (existingWrap != null) {
            TranslationLog.debug("Reusing Context Wrap for: $localizedContext")
            existingWrap
        } else if (localizedContext is ContextWrapper) {
            TranslatingContextWrapper(localizedContext)
        } else {
            try {
                TranslationLog.info("Injecting Phrase Resources into: $localizedContext")
                val localizedResources = TranslatingResources(localizedContext.resources)
                // A missing field throws NoSuchFieldException, which the catch below turns into an
                // error log.
                FieldHelper.findField(localizedContext.javaClass, "mResources")
                        ?.let { field -> field.set(localizedContext, localizedResources) }
                        ?: throw NoSuchFieldException("mResources")
            } catch (t: Throwable) {
                TranslationLog.error("Could not inject Phrase Resources into: $localizedContext", t)
            }
            localizedContext
        }

        super.attachBaseContext(inflationContext)

        // From Android P on, WebView needs a separate data directory for each process; any process
        // whose name differs from the package string gets processName plus ".webview" as its
        // suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            val packageName = "hk.zenrotec.GoGoDriver"

            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName + ".webview")
            }
        }
    }

    fun reinitialize(refresh: Boolean) {
        synchronized(this) {
            // With refresh false the application itself is the context; with refresh true a
            // localized context is built, falling back to the application when resources is null.
            val context: Context = if (refresh) {
                val manager = AppLocale.current(this)
                val size = FontSizes.getUserFontSize(this)
                val localeString = manager.locale
                val mutatedLocale = Locale(localeString.language, localeString.country)
                Locale.setDefault(mutatedLocale)
                resources?.let { res ->
                    val configuration = Configuration(res.configuration)
                    if (size != -1f) {
                        configuration.fontScale = size
                    }
                    configuration.setLocale(mutatedLocale)
                    createConfigurationContext(configuration)
                } ?: this
            } else {
                this
            }

            // Kept only when rebuilt for the current locale; otherwise there is no localized context.
            localeContext = if (refresh) context else null
            // Order matters: the component must exist before inject, and inject fills the fields
            // that the rest of the app reads.
            initApplicationComponent(context)
            applicationComponent.inject(this)
            Environment.instance = Environment()
            Logger2.instance = Logger2()
            CurrencyFormatter.instance = CurrencyFormatter()
            // A new runner each call; start and stop below always use the latest one.
            locationServiceRunner = LocationWorkerState(this)
        }
    }

    /** The context reinitialize(true) built in the driver's language and font size, if any. */
    private var localeContext: Context? = null

    /** The localized context of the last refresh, or null when none was built (callers fall back to the application). */
    fun localizedContext(): Context? = localeContext

    /** Rebuilds the component and everything reinitialize replaces, on the current locale and font size. */
    fun reset() {
        reinitialize(true)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        when (level) {
            // Only the UI-hidden level is handled; every other level only reaches super.
            TRIM_MEMORY_UI_HIDDEN -> {
                inForeground = false
                trimMemorySubject.onNext(true)
                trimmed = true
            }
        }
    }

    fun startLocationService() {
        val runner = locationServiceRunner
        // A disposed runner is never restarted from here; the call logs an error and returns.
        if (runner.isDisposed) {
            val logger = Logger2.instance
            if (logger != null) {
                logger.e("LocationWorker", "Location service runner has been disposed, do not start location service")
            } else if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
            return
        }

        val logger = Logger2.instance
        if (logger != null) {
            logger.v("LocationWorker", "Prepare to start FGLocationWorker")
        } else if (Logger2.strictMode) {
            throw IllegalStateException("please init Log module with init(*)")
        }
        runner.start { runner.startWorker() }
    }

    fun stopLocationService() {
        val runner = locationServiceRunner
        val logger = Logger2.instance
        if (logger != null) {
            logger.v("LocationWorker", "stopping all LocationWorkers")
        } else if (Logger2.strictMode) {
            throw IllegalStateException("please init Log module with init(*)")
        }
        // Stopping is queued on the runner's executor instead of running on the caller's thread,
        // and unlike start it does not check isDisposed.
        runner.executor.execute { runner.stopAllWorkers() }
    }

    companion object {
        /**
         * Assigned at the start of onCreate; reading it earlier throws.
         */
        lateinit var instance: ZenroTecDriverApplication
    }

    /**
     * Android calls onTerminate only in emulated processes, never on production devices, so this
     * disconnect cannot be relied on; the cast requires the injected pusher to be a
     * PusherConnector2.
     */
    override fun onTerminate() {
        (this.pusher as PusherConnector2).disconnect()

        super.onTerminate()
    }
}
