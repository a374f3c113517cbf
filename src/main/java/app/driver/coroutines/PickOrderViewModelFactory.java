package app.driver.coroutines;

import analytics.OrderAnalyticsTracker;
import analytics.OrderCache;
import app.dialog2.ChatErrorHandler;
import app.settings.AppConfig;
import config.HomeVanRosterRepository;
import app.core3.PlaceholderMarker;
import analytics.crash.CrashReporter;
import featureflag.FeatureFlagManager;
import app.settings.ConfigManager;
import hk.zenrotec.gogodriver.data.RegionRepository2;
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2;
import performance.monitor.PerformanceMonitor;
import prefs.FilterOptionPersister;
import prefs.PreferenceStore;
import prefs.StatusNotifier;
import pusher.AndroidPusherConnector;
import roster.OrderAssignmentRosterUseCase;
import app.location.LocationUtil;

import javax.inject.Provider;

/**
 * Builds OrderListViewModel from twenty injected providers. Each field holds a Provider rather
 * than an instance, so the dependencies are looked up only when get() runs.
 */
public final class PickOrderViewModelFactory implements Provider<OrderListViewModel> {
    public final Provider<DriverRepository2> driverRepository;
    public final Provider<OrderRequestRepository2> orderRequestRepository;
    public final Provider<RegionRepository2> regionRepository;
    public final Provider<AndroidPusherConnector> pusherConnector;
    public final Provider<ChatErrorHandler> chatErrorHandler;
    public final Provider<OrderAnalyticsTracker> orderAnalyticsTracker;
    public final Provider<OrderCache> orderCache;
    public final Provider<LocationUtil> analyticsTracker;
    public final Provider<PlaceholderMarker> placeholderMarker;
    public final Provider<AppConfig> appConfig;
    public final Provider<ServerConfigConnector2> serverConfigConnector;
    public final Provider<PerformanceMonitor> performanceMonitor;
    public final Provider<CrashReporter> crashReporter;
    public final Provider<FeatureFlagManager> featureFlagManager;
    public final Provider<HomeVanRosterRepository> homeVanRosterRepository;
    public final Provider<ConfigManager> configManager;
    public final Provider<FilterOptionPersister> filterOptionPersister;
    public final Provider<StatusNotifier> statusNotifier;
    public final Provider<PreferenceStore> preferenceStore;
    public final Provider<OrderAssignmentRosterUseCase> rosterUseCase;

    /**
     * Parameters are only stored here and no provider is called. A failing dependency therefore
     * surfaces on the first get(), not at construction.
     */
    public PickOrderViewModelFactory(Provider<DriverRepository2> driverRepository, Provider<OrderRequestRepository2> orderRequestRepository, Provider<RegionRepository2> regionRepository, Provider<AndroidPusherConnector> pusherConnector, Provider<ChatErrorHandler> chatErrorHandler, Provider<OrderAnalyticsTracker> orderAnalyticsTracker, Provider<OrderCache> orderCache, Provider<LocationUtil> analyticsTracker, Provider<PlaceholderMarker> placeholderMarker, Provider<AppConfig> appConfig, Provider<ServerConfigConnector2> serverConfigConnector, Provider<PerformanceMonitor> performanceMonitor, Provider<CrashReporter> crashReporter, Provider<FeatureFlagManager> featureFlagManager, Provider<HomeVanRosterRepository> homeVanRosterRepository, Provider<ConfigManager> configManager, Provider<FilterOptionPersister> filterOptionPersister, Provider<StatusNotifier> statusNotifier, Provider<PreferenceStore> preferenceStore, Provider<OrderAssignmentRosterUseCase> rosterUseCase) {
        this.driverRepository = driverRepository;
        this.orderRequestRepository = orderRequestRepository;
        this.regionRepository = regionRepository;
        this.pusherConnector = pusherConnector;
        this.chatErrorHandler = chatErrorHandler;
        this.orderAnalyticsTracker = orderAnalyticsTracker;
        this.orderCache = orderCache;
        this.analyticsTracker = analyticsTracker;
        this.placeholderMarker = placeholderMarker;
        this.appConfig = appConfig;
        this.serverConfigConnector = serverConfigConnector;
        this.performanceMonitor = performanceMonitor;
        this.crashReporter = crashReporter;
        this.featureFlagManager = featureFlagManager;
        this.homeVanRosterRepository = homeVanRosterRepository;
        this.configManager = configManager;
        this.filterOptionPersister = filterOptionPersister;
        this.statusNotifier = statusNotifier;
        this.preferenceStore = preferenceStore;
        this.rosterUseCase = rosterUseCase;
    }

    /**
     * Every call asks each provider again and returns a new view model. Whether dependencies are
     * shared between view models depends on how each provider is scoped.
     */
    @Override // javax.inject.Provider
    public final OrderListViewModel get() {
        // Argument order must match the OrderListViewModel constructor exactly. Several parameters
        // have distinct types, but reordering same-typed ones would compile and silently swap
        // dependencies.
        return new OrderListViewModel(this.driverRepository.get(), this.orderRequestRepository.get(), this.regionRepository.get(), this.pusherConnector.get(), this.chatErrorHandler.get(), this.orderAnalyticsTracker.get(), this.orderCache.get(), this.analyticsTracker.get(), this.placeholderMarker.get(), this.appConfig.get(), this.serverConfigConnector.get(), this.performanceMonitor.get(), this.crashReporter.get(), this.featureFlagManager.get(), this.homeVanRosterRepository.get(), this.configManager.get(), this.filterOptionPersister.get(), this.statusNotifier.get(), this.preferenceStore.get(), this.rosterUseCase.get());
    }
}
