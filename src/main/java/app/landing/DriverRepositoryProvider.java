/*
 * Builds a new AppInitializer on each get call by pulling eleven dependencies from the providers
 * handed to the constructor. They are passed on in AppInitializer's parameter order. Nothing is
 * cached, so each call also calls get on every supplier once. The language manager and Intercom
 * connector factories are stored beside the plain providers and are used the same way.
 */
package app.landing;

import android.content.Context;

import hk.zenrotec.gogodriver.data.DbHelper;
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;

import app.settings.LanguageManager;
import analytics.IntercomConnector;
import analytics.OrderAnalyticsTracker;
import analytics.crash.CrashReporter;
import driver.pusher.PusherConnector;
import featureflag.FeatureFlagManager;
import intercom.IntercomConnectorFactory;
import localization.LanguageManagerFactory;
import performance.monitor.PerformanceMonitor;

public final class DriverRepositoryProvider implements dagger.internal.Provider {
    /**
     * Yields the PerformanceMonitor, the ninth AppInitializer argument.
     */
    public final dagger.internal.Provider cacheProvider;

    public final dagger.internal.Provider contextProvider;

    public final dagger.internal.Provider dbHelperProvider;

    public final dagger.internal.Provider driverRepositoryProvider;

    /**
     * Yields the IntercomConnector, the fourth AppInitializer argument.
     */
    public final IntercomConnectorFactory clock;

    /**
     * Yields the CrashReporter, the seventh AppInitializer argument.
     */
    public final dagger.internal.Provider locationProvider;

    /**
     * Yields the PusherConnector, the sixth AppInitializer argument.
     */
    public final dagger.internal.Provider preferencesProvider;

    /**
     * Holds the LanguageManagerFactory and yields the LanguageManager, the third AppInitializer
     * argument.
     */
    public final dagger.internal.Provider scheduler;

    /**
     * Yields the CoroutineScope, the last AppInitializer argument.
     */
    public final dagger.internal.Provider scopeProvider;

    /**
     * Yields the OrderAnalyticsTracker, the eighth AppInitializer argument.
     */
    public final dagger.internal.Provider vehicleProvider;

    /**
     * Yields the FeatureFlagManager, the fifth AppInitializer argument.
     */
    public final dagger.internal.Provider apiProvider;

    /**
     * Apart from the two factories, the parameters are untyped providers, so swapping two of them
     * at the call site still compiles. The mismatch shows up only when get runs, as a
     * ClassCastException from the casts below.
     */
    public DriverRepositoryProvider(dagger.internal.Provider dbHelperProvider, dagger.internal.Provider driverRepositoryProvider, LanguageManagerFactory languageManagerFactory, IntercomConnectorFactory intercomConnectorFactory, dagger.internal.Provider apiProvider, dagger.internal.Provider preferencesProvider, dagger.internal.Provider locationProvider, dagger.internal.Provider vehicleProvider, dagger.internal.Provider cacheProvider, dagger.internal.Provider contextProvider, dagger.internal.Provider scopeProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.scheduler = languageManagerFactory;
        this.clock = intercomConnectorFactory;
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.locationProvider = locationProvider;
        this.vehicleProvider = vehicleProvider;
        this.cacheProvider = cacheProvider;
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if its supplier yields an object of another type. In
        // that case no AppInitializer is built, and suppliers already called are not undone.
        DbHelper dbHelper = (DbHelper) this.dbHelperProvider.get();
        DriverRepository2 driverRepository2 = (DriverRepository2) this.driverRepositoryProvider.get();
        LanguageManager languageManager = (LanguageManager) this.scheduler.get();
        IntercomConnector intercomConnector = (IntercomConnector) this.clock.get();
        FeatureFlagManager featureFlagManager = (FeatureFlagManager) this.apiProvider.get();
        PusherConnector pusherConnector = (PusherConnector) this.preferencesProvider.get();
        CrashReporter crashReporter = (CrashReporter) this.locationProvider.get();
        OrderAnalyticsTracker orderAnalyticsTracker = (OrderAnalyticsTracker) this.vehicleProvider.get();
        PerformanceMonitor performanceMonitor = (PerformanceMonitor) this.cacheProvider.get();
        Context context = (Context) this.contextProvider.get();
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scopeProvider.get();
        AppInitializer appInitializer = new AppInitializer(dbHelper, driverRepository2, languageManager, intercomConnector, featureFlagManager, pusherConnector, crashReporter, orderAnalyticsTracker, performanceMonitor, context, scope);
        return appInitializer;
    }
}
