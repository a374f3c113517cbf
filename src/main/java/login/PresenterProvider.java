/*
 * Builds a new LoginViewModel each time get is called, from thirteen injected sources. The
 * constructor only stores the sources and resolves nothing. get asks each source for its instance
 * once, casts it to the type the view model expects and passes all thirteen in a fixed order.
 * Whether calls share dependency instances depends on the sources, but the view model itself is
 * always newly constructed.
 */
package login;

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;
import hk.zenrotec.gogodriver.data.net.SchedulerProvider;

import app.database.InstanceSource;

import app.landing.AppInitializerFactory;
import app.landing.AppInitializer;

import app.settings.AppConfig;
import app.settings.ConfigManager;

import analytics.crash.CrashReporter;

import app.dialog2.ChatErrorHandler;

import analytics.OrderAnalyticsTracker;
import analytics.IntercomMessenger;

import performance.trace.PerformanceManager;

import featureflag.FeatureFlagManager;

import kotlinx.coroutines.CoroutineScope;

import app.location.LocationUtil;

public final class PresenterProvider implements InstanceSource {
    /**
     * Field names do not describe what each source supplies, so go by the casts in get. For
     * example, authProvider yields the CrashReporter, storeProvider the ConfigManager and
     * keyProvider the LocationUtil.
     */
    public final InstanceSource accountProvider;
    public final InstanceSource authProvider;
    public final InstanceSource cacheProvider;
    public final InstanceSource configProvider;
    public final InstanceSource coroutineScopeProvider;
    public final InstanceSource interactorProvider;
    public final InstanceSource keyProvider;
    public final InstanceSource orderProvider;
    public final InstanceSource repositoryProvider;
    public final InstanceSource schedulerProvider;
    public final InstanceSource sessionProvider;
    public final InstanceSource storeProvider;
    public final InstanceSource vehicleProvider;

    /**
     * interactorProvider arrives typed as AppInitializerFactory but is stored as a plain
     * InstanceSource, and only its get method is used.
     */
    public PresenterProvider(InstanceSource repositoryProvider, AppInitializerFactory interactorProvider, InstanceSource configProvider, InstanceSource schedulerProvider, InstanceSource authProvider, InstanceSource storeProvider, InstanceSource vehicleProvider, InstanceSource orderProvider, InstanceSource cacheProvider, InstanceSource sessionProvider, InstanceSource accountProvider, InstanceSource coroutineScopeProvider, InstanceSource keyProvider) {
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
        this.authProvider = authProvider;
        this.storeProvider = storeProvider;
        this.vehicleProvider = vehicleProvider;
        this.orderProvider = orderProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
        this.accountProvider = accountProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.keyProvider = keyProvider;
    }

    @Override // app.database.InstanceSource
    public final Object get() {
        // Sources are queried in constructor parameter order, and every cast happens before the
        // view model exists. A source returning the wrong type throws ClassCastException, and no
        // view model is created.
        DriverRepository2 driverRepository = (DriverRepository2) this.repositoryProvider.get();
        AppInitializer appInitializer = (AppInitializer) this.interactorProvider.get();
        AppConfig appConfig = (AppConfig) this.configProvider.get();
        SchedulerProvider schedulerProvider = (SchedulerProvider) this.schedulerProvider.get();
        CrashReporter crashReporter = (CrashReporter) this.authProvider.get();
        ConfigManager configManager = (ConfigManager) this.storeProvider.get();
        ChatErrorHandler chatErrorHandler = (ChatErrorHandler) this.vehicleProvider.get();
        OrderAnalyticsTracker orderAnalyticsTracker = (OrderAnalyticsTracker) this.orderProvider.get();
        IntercomMessenger intercomConnector = (IntercomMessenger) this.cacheProvider.get();
        PerformanceManager performanceManager = (PerformanceManager) this.sessionProvider.get();
        FeatureFlagManager featureFlagManager = (FeatureFlagManager) this.accountProvider.get();
        CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScopeProvider.get();
        LocationUtil analyticsTracker = (LocationUtil) this.keyProvider.get();
        // The thirteen values go to LoginViewModel in the order they were fetched. Reordering a
        // dependency means changing both the fetch and this call.
        return new LoginViewModel(driverRepository, appInitializer, appConfig, schedulerProvider, crashReporter, configManager, chatErrorHandler, orderAnalyticsTracker, intercomConnector, performanceManager, featureFlagManager, coroutineScope, analyticsTracker);
    }
}
