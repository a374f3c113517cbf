/*
 * Supplies OrderListViewModel instances for dependency injection. It holds one javax.inject
 * Provider for each of the twenty constructor dependencies and resolves all of them on every get
 * call. Each get builds a new view model. Whether the dependencies themselves are shared between
 * view models depends only on the providers passed in.
 */
package app.driver.coroutines;

import analytics.OrderAnalyticsTracker;
import analytics.IntercomConnector;
import app.dialog2.ChatErrorHandler;
import app.settings.AppConfig;
import app.core3.PlaceholderMarker;
import analytics.crash.CrashReporter;
import featureflag.FeatureFlagManager;
import app.settings.ConfigManager;
import hk.zenrotec.gogodriver.data.RegionRepository2;
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2;
import performance.monitor.PerformanceMonitor;
import app.order.ui.FilterOptionPersister2;
import components.MemoryCacheComponent;
import app.landing.NetworkStateDetector2;
import network.NetworkStateRepository;
import driver.pusher.PusherConnector;
import app.tellatec.TellaTecHelper;
import app.location.LocationUtil;

import javax.inject.Provider;

public final class PickOrderViewModelFactory implements Provider<OrderListViewModel> {
    /**
     * All providers are public final and assigned once in the constructor; get reads every one of
     * them on each call.
     */
    public final Provider<DriverRepository2> driverRepository;
    public final Provider<OrderRequestRepository2> orderRequestRepository;
    public final Provider<RegionRepository2> regionRepository;
    public final Provider<PusherConnector> pusherConnector;
    public final Provider<ChatErrorHandler> chatErrorHandler;
    public final Provider<OrderAnalyticsTracker> orderAnalyticsTracker;
    public final Provider<IntercomConnector> intercomConnector;
    /**
     * Supplies a LocationUtil. get passes it eighth, between the intercomConnector and
     * placeholderMarker values, so its position must match the view model constructor.
     */
    public final Provider<LocationUtil> analyticsTracker;
    public final Provider<PlaceholderMarker> placeholderMarker;
    public final Provider<AppConfig> appConfig;
    public final Provider<ServerConfigConnector2> serverConfigConnector;
    public final Provider<PerformanceMonitor> performanceMonitor;
    public final Provider<CrashReporter> crashReporter;
    public final Provider<FeatureFlagManager> featureFlagManager;
    public final Provider<ConfigManager> configManager;
    public final Provider<FilterOptionPersister2> filterOptionPersister;
    public final Provider<NetworkStateRepository> networkStateRepository;
    public final Provider<NetworkStateDetector2> networkStateDetector;
    public final Provider<MemoryCacheComponent> memoryCacheComponent;
    public final Provider<TellaTecHelper> tellaTecHelper;

    /**
     * Only stores the providers, so nothing is resolved or created at construction. A null
     * provider is accepted here and fails only when get dereferences it.
     */
    public PickOrderViewModelFactory(Provider<DriverRepository2> driverRepository, Provider<OrderRequestRepository2> orderRequestRepository, Provider<RegionRepository2> regionRepository, Provider<PusherConnector> pusherConnector, Provider<ChatErrorHandler> chatErrorHandler, Provider<OrderAnalyticsTracker> orderAnalyticsTracker, Provider<IntercomConnector> intercomConnector, Provider<LocationUtil> analyticsTracker, Provider<PlaceholderMarker> placeholderMarker, Provider<AppConfig> appConfig, Provider<ServerConfigConnector2> serverConfigConnector, Provider<PerformanceMonitor> performanceMonitor, Provider<CrashReporter> crashReporter, Provider<FeatureFlagManager> featureFlagManager, Provider<ConfigManager> configManager, Provider<FilterOptionPersister2> filterOptionPersister, Provider<NetworkStateRepository> networkStateRepository, Provider<NetworkStateDetector2> networkStateDetector, Provider<MemoryCacheComponent> memoryCacheComponent, Provider<TellaTecHelper> tellaTecHelper) {
        this.driverRepository = driverRepository;
        this.orderRequestRepository = orderRequestRepository;
        this.regionRepository = regionRepository;
        this.pusherConnector = pusherConnector;
        this.chatErrorHandler = chatErrorHandler;
        this.orderAnalyticsTracker = orderAnalyticsTracker;
        this.intercomConnector = intercomConnector;
        this.analyticsTracker = analyticsTracker;
        this.placeholderMarker = placeholderMarker;
        this.appConfig = appConfig;
        this.serverConfigConnector = serverConfigConnector;
        this.performanceMonitor = performanceMonitor;
        this.crashReporter = crashReporter;
        this.featureFlagManager = featureFlagManager;
        this.configManager = configManager;
        this.filterOptionPersister = filterOptionPersister;
        this.networkStateRepository = networkStateRepository;
        this.networkStateDetector = networkStateDetector;
        this.memoryCacheComponent = memoryCacheComponent;
        this.tellaTecHelper = tellaTecHelper;
    }

    @Override // javax.inject.Provider
    public final OrderListViewModel get() {
        // Calls get on all twenty providers in field order, which means twenty resolutions per
        // view model. Whether each resolved value is fresh or shared depends on that provider's
        // scope. An exception from any provider propagates, and no view model is returned.
        return new OrderListViewModel(this.driverRepository.get(), this.orderRequestRepository.get(), this.regionRepository.get(), this.pusherConnector.get(), this.chatErrorHandler.get(), this.orderAnalyticsTracker.get(), this.intercomConnector.get(), this.analyticsTracker.get(), this.placeholderMarker.get(), this.appConfig.get(), this.serverConfigConnector.get(), this.performanceMonitor.get(), this.crashReporter.get(), this.featureFlagManager.get(), this.configManager.get(), this.filterOptionPersister.get(), this.networkStateRepository.get(), this.networkStateDetector.get(), this.memoryCacheComponent.get(), this.tellaTecHelper.get());
    }
}
