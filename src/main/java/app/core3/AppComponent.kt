package app.core3

import analytics.ChatInterfaceConnector
import analytics.IntercomConnector
import analytics.OneTimeInitializer
import analytics.OrderAnalyticsTracker
import analytics.crash.CrashReporter
import android.app.Application
import android.content.Context
import android.location.Geocoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog2.ChatErrorHandler
import app.driver2.DriverRuntime
import app.filter.ServiceModule
import app.landing.NetworkStateDetector
import app.locale.LocaleManager
import app.location.LocationUtil
import app.settings.AppConfig
import app.settings.AppLocale
import app.settings.FontSizes
import app.settings.HongKongConfig
import app.settings.LanguageManager
import app.util4.DeviceStateChecker
import app.util4.TextLoaderKt
import com.google.android.gms.location.LocationServices
import com.squareup.moshi.Moshi
import connectors.DefaultDataAnalyticsConnector
import dagger.internal.Provider
import driver.pusher.PusherConnector
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.DatabaseModule
import hk.zenrotec.gogodriver.data.DbHelper
import hk.zenrotec.gogodriver.data.RegionRepository2
import hk.zenrotec.gogodriver.data.RegionRepositoryModule
import hk.zenrotec.gogodriver.data.delivery.DeliveryRegionsRepository
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.AuthInterceptor
import hk.zenrotec.gogodriver.data.net.NetModule
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import performance.PerformanceManager
import performance.monitor.PerformanceMonitor

/**
 * The application component, written by hand in the shape of Dagger's generated one: each
 * binding is built once, on first use, from the modules and the objects it depends on (the
 * singleton scope of the app), and the getters hand them to the screens.
 */
class AppComponent(
    private val applicationModule: AppContextHolder,
    private val netModule: NetModule,
    private val databaseModule: DatabaseModule,
    private val regionRepositoryModule: RegionRepositoryModule
) : injection.AppComponent {

    private val serviceModule = ServiceModule()
    private val contextProvider = Provider<Context> { appContext }

    val appContext: Context
        get() = applicationModule.appContext

    /** Runs the app's background work that outlives a screen. */
    val zoneProvider: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    /** Runs the app's input and output work: network, database, files. */
    val appZoneProvider: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    /** The language the driver chose, read when the component is built. */
    val remoteConfig: AppLocale by lazy { AppLocale.current(appContext) }

    /** The font scale the driver chose, or -1 when none is saved. */
    val density: Float by lazy { FontSizes.getUserFontSize(appContext) }

    @JvmField
    val dbHelper: Provider<DbHelper> = single { databaseModule.provideDbHelper(appContext) }

    @JvmField
    val moshi: Provider<Moshi> = single { netModule.provideMoshi() }

    val schedulerProvider: SchedulerProvider by lazy { netModule.provideSchedulerProvider() }

    /** The crash reporter. */
    val preferenceStore: CrashReporter by lazy {
        ServiceFactory(serviceModule, contextProvider, 0).get() as CrashReporter
    }

    val userSession: FeatureFlagManager by lazy {
        ServiceFactory(serviceModule, contextProvider, 1).get() as FeatureFlagManager
    }

    internal val localeManager: LocaleManager by lazy {
        ServiceFactory(serviceModule, contextProvider, 2).get() as LocaleManager
    }

    val configManager: LanguageManager by lazy {
        LanguageManager(remoteConfig, density, appContext, zoneProvider)
    }

    val appSettings: AppConfig by lazy { HongKongConfig(appContext, configManager) }

    /** The app's analytics connector. */
    val crashReporter: OrderAnalyticsTracker by lazy { DefaultDataAnalyticsConnector(appContext, appSettings) }

    val performanceTrace: PerformanceMonitor by lazy {
        netModule.provideFirebasePerformanceTraceConnector(schedulerProvider)
    }

    val performanceManager: PerformanceManager by lazy {
        netModule.providePerformanceManager(appContext, appZoneProvider, netModule.providePerformanceStrategy())
    }

    val imageLoader: TextLoaderKt by lazy { netModule.provideImageLoader() }

    val tokenStore: LocationUtil by lazy {
        LocationUtil(appContext, LocationServices.getFusedLocationProviderClient(appContext), Geocoder(appContext))
    }

    val analyticsTracker: DeviceStateChecker by lazy { DeviceStateChecker(appContext) }

    val networkStateDetector: NetworkStateDetector by lazy {
        netModule.provideNetworkStateDetector(appContext, tokenStore, schedulerProvider)
    }

    val okHttpClient: OkHttpClient by lazy {
        netModule.provideOkHttp(
            appContext, moshi.get(), AuthInterceptor(userSession), preferenceStore, performanceTrace, crashReporter
        )
    }

    val zenroTecApi2: ZenroTecInterface2 by lazy {
        netModule.provideZenroTecApi2(moshi.get(), okHttpClient, appSettings)
    }

    val deliveryRegionsRepository: DeliveryRegionsRepository by lazy {
        regionRepositoryModule.getDeliveryRegionRepository(appContext, moshi.get())
    }

    val regionRepository2: RegionRepository2 by lazy {
        regionRepositoryModule.getRegionRepository2(
            zenroTecApi2, appSettings, configManager, dbHelper.get(), preferenceStore, appZoneProvider
        )
    }

    val serverConfigConnector: ServerConfigConnector2 by lazy {
        ServerConfigConnector2(appContext, zenroTecApi2, configManager, appZoneProvider)
    }

    val driverRepository: DriverRepository2 by lazy {
        DriverRepository2(
            appContext, dbHelper.get(), zenroTecApi2, regionRepository2, serverConfigConnector, configManager,
            appSettings, preferenceStore, imageLoader, appZoneProvider, tokenStore
        )
    }

    val pusherConnector: PusherConnector by lazy {
        netModule.providePusherConnector(driverRepository, appSettings, moshi.get(), crashReporter, zoneProvider)
    }

    val intercomConnector: IntercomConnector by lazy {
        IntercomConnector(appContext, appZoneProvider, crashReporter)
    }

    val exceptionHandler: ChatErrorHandler by lazy {
        ChatErrorHandler(
            driverRepository, appContext.applicationContext as ZenroTecDriverApplication, appSettings,
            crashReporter, preferenceStore, userSession, zoneProvider, appZoneProvider
        )
    }

    val chatInterfaceConnector: ChatInterfaceConnector by lazy {
        OneTimeInitializer(appSettings, okHttpClient, driverRepository, userSession, exceptionHandler, zoneProvider)
    }

    /** Runs the driver's notifications and the work that follows pushes. */
    val locationTracker: DriverRuntime by lazy { DriverRuntime(appContext) }

    /** Creates the view models of the screens from the objects of this component. */
    val viewModelStore: ViewModelProvider.Factory by lazy {
        ViewModelProviderFactory(
            mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                TopUpViewModel::class.java to Provider { TopUpViewModel(appSettings, serverConfigConnector) }
            )
        )
    }

    override fun inject(application: ZenroTecDriverApplication) {
        application.pusher = pusherConnector
        application.settings = appSettings
        application.firebasePerformanceTraceConnector = performanceTrace
        application.sessionTracker = preferenceStore
        application.deliveryRegionsRepository = deliveryRegionsRepository
        application.configManager = configManager
    }

    companion object {
        /** A provider that builds its value once, on the first get(), like Dagger's DoubleCheck. */
        private fun <T : Any> single(create: () -> T): Provider<T> {
            val value by lazy(create)
            return Provider { value }
        }
    }
}
