/*
 * Builds the app's networking services: a Moshi instance with custom adapters, an OkHttp client
 * with trace, header, auth, error and logging interceptors, Retrofit APIs built from both, and
 * Contentful, Pusher, Intercom, performance and network-state connectors. Several providers read
 * endpoints and keys from AppConfig. The Retrofit providers need the Moshi and OkHttpClient from
 * provideMoshi and provideOkHttp, so those two are built first. Every method constructs a new
 * object on each call; nothing is kept in fields.
 */
package hk.zenrotec.gogodriver.data.net

import okhttp3.internal.http.RealInterceptorChain
import com.squareup.moshi.Moshi
import analytics.IntercomMessenger
import analytics.OrderAnalyticsTracker
import analytics.IntercomConnector
import analytics.crash.CrashReporter
import analytics.crash.LoggingInterceptor
import android.content.Context
import android.os.Build
import app.landing.NetworkStateDetector
import app.landing.NetworkStateDetector2
import app.location.LocationUtil
import app.settings.AppConfig
import app.util4.TextLoaderKt
import app.util4.MiscUtils.capitalize
import app.util4.getAndroidId
import app.util4.getVersionName
import com.contentful.java.cda.CDAClient
import contentpage.ContentfulConnector
import contentpage.ContentfulConnectorImpl
import driver.pusher.PusherConnector
import driver.pusher.PusherConnector2
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import kotlinx.coroutines.CoroutineScope
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.jsonadapter.BigDecimalAdapter
import hk.zenrotec.gogodriver.data.net.jsonadapter.CustomSurchargeAdapter
import hk.zenrotec.gogodriver.data.net.jsonadapter.DateAdapter
import hk.zenrotec.gogodriver.data.net.jsonadapter.DriverExperienceReasonAdapter
import hk.zenrotec.gogodriver.data.net.jsonadapter.ExtraRequirementValueAdapterFactory
import hk.zenrotec.gogodriver.data.net.jsonadapter.HelpBuyTypeAdapter
import hk.zenrotec.gogodriver.data.net.jsonadapter.LowercaseEnumAdapterFactory
import hk.zenrotec.gogodriver.data.net.jsonadapter.MultiTypeAdapter
import hk.zenrotec.gogodriver.data.net.jsonadapter.PriceBreakdownAdapter
import performance.trace.PerformanceManager
import performance.monitor.AppPerformanceMonitor
import performance.monitor.PerformanceMonitor
import performance.monitor.TraceAttributeUpdater
import performance.monitor.TraceManager
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class NetModule {
    companion object {
        /**
         * Shared by all four OkHttp timeouts; because callTimeout also uses it, a whole call,
         * retries and redirects included, cannot run longer than 20 seconds even if each phase
         * stays within its own limit.
         */
        const val TIMEOUT_SECONDS = 20L
    }

    /**
     * A new CDAClient is built on each call and wrapped by ContentfulConnectorImpl, which also
     * receives the scheduler, crash reporter and coroutine scope.
     */
    fun provideContentfulConnector(
        settings: AppConfig,
        schedulerProvider: SchedulerProvider,
        crashReporter: CrashReporter,
        scope: CoroutineScope
    ): ContentfulConnector =
        CDAClient.builder().setEnvironment(settings.zoneCode).setSpace(settings.packageName)
            .setToken(settings.locale).build().let { it: CDAClient ->
                ContentfulConnectorImpl(it, settings, schedulerProvider, crashReporter, scope)
            }

    fun provideFirebasePerformanceTraceConnector(
        schedulerProvider: SchedulerProvider
    ): PerformanceMonitor =
        AppPerformanceMonitor(schedulerProvider)

    fun provideZenroTecApi2(
        moshi: Moshi,
        okHttpClient: OkHttpClient,
        settings: AppConfig
    ): ZenroTecInterface2 =
        Retrofit.Builder().apply {
            baseUrl(settings.baseUrl)
            client(okHttpClient)
            // asLenient lets the converter accept JSON that strict parsing would reject, such as
            // unquoted names or single-quoted strings.
            addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
        }
            .build()
            .create(ZenroTecInterface2::class.java)

    fun provideZenroTecDeliveryPlatformApi(
        moshi: Moshi,
        okHttpClient: OkHttpClient,
        settings: AppConfig
    ): ZenroTecDeliveryPlatformInterface =
            Retrofit.Builder().apply {
                baseUrl(settings.installId)
                client(okHttpClient)
                // Same lenient Moshi conversion as provideZenroTecApi2, but against a separate
                // base URL.
                addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            }
                    .build().create(ZenroTecDeliveryPlatformInterface::class.java)

    fun provideImageLoader(): TextLoaderKt = TextLoaderKt()

    fun provideIntercomConnector(
        context: Context,
        scope: CoroutineScope,
        dataAnalyticsConnector: OrderAnalyticsTracker
    ): IntercomMessenger = IntercomConnector(context, scope, dataAnalyticsConnector)

    fun provideMoshi(): Moshi =
        Moshi.Builder().apply {
            add(BigDecimalAdapter())
            add(DateAdapter())
            add(HelpBuyTypeAdapter())
            add(LowercaseEnumAdapterFactory())
            add(PriceBreakdownAdapter())
            add(DriverExperienceReasonAdapter())
            add(ExtraRequirementValueAdapterFactory())
            add(MultiTypeAdapter())
            add(CustomSurchargeAdapter())
            // Moshi tries adapters in the order they were added, so the custom adapters and
            // factories above take priority; addLast keeps the reflective Kotlin factory as the
            // fallback for any type none of them handles.
            addLast(KotlinJsonAdapterFactory())
        }.build()

    fun provideNetworkStateDetector(
        context: Context,
        locationUtil: LocationUtil,
        schedulerProvider: SchedulerProvider
    ): NetworkStateDetector = NetworkStateDetector2(
        context = context, locationUtil = locationUtil, schedulerProvider = schedulerProvider
    )

    fun provideOkHttp(
        context: Context,
        moshi: Moshi,
        authInterceptor: AuthInterceptor,
        crashReporter: CrashReporter,
        firebasePerformanceTraceConnector: PerformanceMonitor,
        dataAnalyticsConnector: OrderAnalyticsTracker
    ): OkHttpClient =
        OkHttpClient.Builder().apply {
            // Application interceptors run in the order added: the trace interceptor wraps
            // everything, then the headers are set, then authentication, then
            // PreciseExceptionInterceptor, and LoggingInterceptor sees the request last.
            addInterceptor(FirebaseTraceInterceptor(firebasePerformanceTraceConnector))
            addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // For manufacturer "Google" and model "Pixel 7", the model does not start with
                    // the manufacturer, so deviceName becomes the capitalized manufacturer, a
                    // space, then "Pixel 7"; a model named "Google Pixel 7" would be used on its
                    // own.
                    val manufacturer = Build.MANUFACTURER
                    val model = Build.MODEL
                    // Avoid repeating the manufacturer when the model name already starts with it
                    val deviceName = if (model.startsWith(manufacturer)) {
                        capitalize(model)
                    } else {
                        "${capitalize(manufacturer)} $model"
                    }

                    // These values are rebuilt for every request, so the version, device id and
                    // default locale are read fresh each time; set replaces any value already
                    // stored under these names instead of adding a second one.
                    val protectedHeaders = hashMapOf(
                        "Content-Type" to "application/json",
                        "User-Agent" to "Android ${Build.VERSION.RELEASE} $deviceName ${Locale.getDefault()}",
                        "ClientVersion" to getVersionName(context),
                        "Api-Version" to "2.0.0",
                        "Client-Udid" to getAndroidId(context)
                    )

                    val realChain = chain as RealInterceptorChain
                    val request = realChain.request()

                    // Starting from the request's own headers keeps any other header it already
                    // carries.
                    val builder = request.headers.newBuilder()
                    protectedHeaders.forEach { (k, v) -> builder.set(k, v) }

                    val newRequest = request.newBuilder()
                    newRequest.headers(builder.build())

                    // proceed hands the rewritten request to the next interceptor, which is
                    // authInterceptor.
                    return realChain.proceed(newRequest.build())
                }
            })
            addInterceptor(authInterceptor)
            // One NetEventListener instance serves every call made through this client, so its
            // stack map is shared by all of them.
            eventListener(NetEventListener(crashReporter))
            addInterceptor(PreciseExceptionInterceptor(moshi, dataAnalyticsConnector))
            addInterceptor(LoggingInterceptor(crashReporter))
            connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            callTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        }.build()

    fun providePerformanceManager(
        context: Context,
        ioScope: CoroutineScope,
        performanceStrategy: TraceAttributeUpdater
    ): PerformanceManager {
        // Fails fast when the application context is not the driver application
        context.applicationContext as ZenroTecDriverApplication
        return TraceManager(ioScope, performanceStrategy)
    }

    /**
     * Each call gets its own empty LinkedHashMap, so separately provided updaters do not share
     * attributes.
     */
    fun providePerformanceStrategy(): TraceAttributeUpdater = TraceAttributeUpdater(LinkedHashMap())

    fun providePusherConnector(
        driverRepository2: DriverRepository2,
        settings: AppConfig,
        moshi: Moshi,
        dataAnalyticsConnector: OrderAnalyticsTracker,
        scope: CoroutineScope
    ): PusherConnector =
        PusherOptions().apply { setCluster(settings.flavorName) }.let { options ->
            Pusher(settings.websiteUrl, options).let { pusher ->
                PusherConnector2(
                    driverRepository2, settings, pusher, moshi, dataAnalyticsConnector, scope
                )
            }
        }

    fun provideSchedulerProvider(): SchedulerProvider = ApplicationSchedulerProvider()
}
