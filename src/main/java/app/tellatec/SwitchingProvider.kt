/*
 * Builds one of three objects each time get runs, chosen by switchingId: the order-assignment view
 * model (0), the order status view model (1), or a ChatErrorHandler (any other id). The nine
 * provider slots are read by position. What each slot must supply therefore depends on the id, not
 * on the parameter name; for id 1, the context slot must yield an OrderRequestRepository2. Each
 * value is cast only when it is used, so a provider of the wrong type fails with
 * ClassCastException inside get, not at construction.
 */
package app.tellatec

import android.content.Context

import app.core3.PlaceholderMarker
import app.di.ExceptionHandlerModule
import app.dialog2.ChatErrorHandler
import app.order.ui.OrderViewModel2 as OrderStatusViewModel
import app.settings.AppConfig
import app.settings.ConfigManager
import analytics.ChatInterfaceConnector
import analytics.OrderAnalyticsTracker
import analytics.crash.CrashReporter
import driver.pusher.PusherConnector
import featureflag.FeatureFlagManager
import performance.monitor.PerformanceMonitor
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2

import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope

/**
 * extraSource holds a Provider for ids 0 and 1, and an ExceptionHandlerModule for the handler
 * branch. get casts it to match the id, so a mismatched constructor and id throws at that cast.
 */
class SwitchingProvider private constructor(
    private val contextProvider: Provider<Any>,
    private val driverRepositoryProvider: Provider<Any>,
    private val orderRequestRepositoryProvider: Provider<Any>,
    private val settingsProvider: Provider<Any>,
    private val exceptionHandlerProvider: Provider<Any>,
    private val featureFlagManagerProvider: Provider<Any>,
    private val configProvider: Provider<Any>,
    private val pusherProvider: Provider<Any>,
    private val extraSource: Any,
    private val switchingId: Int
) : Provider<Any> {
    /**
     * For ids 0 and 1, the tenth provider becomes extraSource. get later calls it for the
     * analytics tracker (id 0) or the feature-flag manager (id 1). If this constructor is given id
     * 2 or higher, it reaches the handler branch with a Provider where a module is cast.
     */
    constructor(
        contextProvider: Provider<Any>,
        driverRepositoryProvider: Provider<Any>,
        orderRequestRepositoryProvider: Provider<Any>,
        settingsProvider: Provider<Any>,
        exceptionHandlerProvider: Provider<Any>,
        featureFlagManagerProvider: Provider<Any>,
        configProvider: Provider<Any>,
        pusherProvider: Provider<Any>,
        extraProvider: Provider<Any>,
        switchingId: Int
    ) : this(
        contextProvider,
        driverRepositoryProvider,
        orderRequestRepositoryProvider,
        settingsProvider,
        exceptionHandlerProvider,
        featureFlagManagerProvider,
        configProvider,
        pusherProvider,
        extraProvider as Any,
        switchingId
        )

    /**
     * This constructor always fixes switchingId at 2, so get always takes the ChatErrorHandler
     * branch. The module is stored as extraSource so that branch's cast succeeds.
     */
    constructor(
        extraDataSource: ExceptionHandlerModule,
        contextProvider: Provider<Any>,
        driverRepositoryProvider: Provider<Any>,
        orderRequestRepositoryProvider: Provider<Any>,
        settingsProvider: Provider<Any>,
        exceptionHandlerProvider: Provider<Any>,
        featureFlagManagerProvider: Provider<Any>,
        configProvider: Provider<Any>,
        pusherProvider: Provider<Any>
    ) : this(
        contextProvider,
        driverRepositoryProvider,
        orderRequestRepositoryProvider,
        settingsProvider,
        exceptionHandlerProvider,
        featureFlagManagerProvider,
        configProvider,
        pusherProvider,
        extraDataSource as Any,
        2
        )

    /**
     * Nothing is cached: each call invokes every provider its branch needs and returns a new
     * instance.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun `get`(): Any {
        when (switchingId) {
            0 -> {
                return TellaTecViewModel(context = contextProvider.get() as
                        Context, driverRepository2 = driverRepositoryProvider.get() as
                        DriverRepository2, orderRequestRepository2 =
                        orderRequestRepositoryProvider.get() as OrderRequestRepository2,
                        settings = settingsProvider.get() as AppConfig, exceptionHandler =
                        exceptionHandlerProvider.get() as ChatErrorHandler,
                        featureFlagManager = featureFlagManagerProvider.get() as
                                FeatureFlagManager, configManager = configProvider.get() as
                                ConfigManager, pusher = pusherProvider.get() as PusherConnector,
                            dataAnalyticsConnector = (extraSource as Provider<Any>).get() as
                                    OrderAnalyticsTracker)
            }
            // The arguments are positional, and the slot order must follow the constructor's
            // parameter order. For example, the context slot comes first as
            // OrderRequestRepository2, and the extra source comes last as FeatureFlagManager.
            1 -> {
                return OrderStatusViewModel(
                        contextProvider.get() as OrderRequestRepository2,
                        driverRepositoryProvider.get() as AppConfig,
                        orderRequestRepositoryProvider.get() as ChatErrorHandler,
                        settingsProvider.get() as OrderAnalyticsTracker,
                        exceptionHandlerProvider.get() as ServerConfigConnector2,
                        featureFlagManagerProvider.get() as PlaceholderMarker,
                        configProvider.get() as PerformanceMonitor,
                        pusherProvider.get() as ChatInterfaceConnector,
                        (extraSource as Provider<Any>).get() as FeatureFlagManager)
            }
            else -> {
                val extraDataSource = extraSource as ExceptionHandlerModule
                val application = contextProvider.get() as Context
                val driverRepository = driverRepositoryProvider.get() as DriverRepository2
                // In this branch the slots shift again: the order-request slot supplies the
                // AppConfig and the settings slot supplies the analytics tracker.
                val settings = orderRequestRepositoryProvider.get() as AppConfig
                val dataAnalyticsConnector = settingsProvider.get() as
                        OrderAnalyticsTracker
                val crashReporter = exceptionHandlerProvider.get() as CrashReporter
                val featureFlagManager = featureFlagManagerProvider.get() as FeatureFlagManager
                // Both the config and pusher slots must yield CoroutineScope values, passed as
                // defaultScheduler and ioScheduler in that order. Swapping the two providers would
                // still compile but would swap the scopes.
                val defaultScheduler = configProvider.get() as CoroutineScope
                val ioScheduler = pusherProvider.get() as CoroutineScope
                // The application context must be a ZenroTecDriverApplication or the cast throws.
                val application2 = application.applicationContext as ZenroTecDriverApplication
                // The handler receives the application object reached through applicationContext,
                // not the Context the provider returned.
                return ChatErrorHandler(driverRepository, application2, settings,
                        dataAnalyticsConnector, crashReporter, featureFlagManager,
                        defaultScheduler, ioScheduler)
            }
        }
    }
}
