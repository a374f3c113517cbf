/*
 * A Dagger provider that builds one of three view models, chosen by an integer kind fixed at
 * construction: 0 gives an OrderHistoryViewModel, 1 a PriceViewModel, and any other value a
 * DeliveryOrderListViewModel. It holds twelve upstream providers. On each get() it asks every one
 * of them for a value, in constructor-argument order, and casts each to the type the chosen view
 * model expects. The field names do not describe what the providers supply; the type behind each
 * one depends on its position and on kind.
 */
package app.order.history;

import app.core3.PlaceholderMarker;
import app.delivery.orders.DeliveryOrderListViewModel;
import app.dialog2.ChatErrorHandler;
import app.location.LocationUtil;
import app.order.ui.PriceViewModel;
import app.settings.AppConfig;
import app.settings.AppLocale;
import app.settings.ConfigManager;
import app.util4.DoNotShowUntil;
import app.util4.TextLoaderKt;
import analytics.ChatInterfaceConnector;
import analytics.OrderAnalyticsTracker;
import analytics.crash.CrashReporter;
import driver.pusher.PusherConnector;
import featureflag.FeatureFlagManager;
import network.NetworkStateRepository;
import performance.monitor.PerformanceMonitor;

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;
import hk.zenrotec.gogodriver.data.net.SchedulerProvider;
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository;
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2;

public final class ServiceFactory implements dagger.internal.Provider {
    /**
     * Third argument to the view model: DriverRepository2 for kind 0, and PusherConnector for kind
     * 1 and the default branch.
     */
    public final dagger.internal.Provider driverRepositoryProvider;

    public final int kind;

    /**
     * Eleventh argument: ConfigManager for kinds 0 and 1, FeatureFlagManager otherwise.
     */
    public final dagger.internal.Provider locationProvider;

    public final dagger.internal.Provider orderRequestRepositoryProvider;

    public final dagger.internal.Provider deliveryOrderRepositoryProvider;

    /**
     * Twelfth argument: AppLocale for kind 0, DoNotShowUntil for kind 1, NetworkStateRepository
     * otherwise.
     */
    public final dagger.internal.Provider priceProvider;

    public final dagger.internal.Provider schedulerProvider;

    public final dagger.internal.Provider serverConfigConnectorProvider;

    /**
     * Fifth argument: ChatErrorHandler for kind 0, ServerConfigConnector2 for kind 1,
     * OrderAnalyticsTracker otherwise.
     */
    public final dagger.internal.Provider sessionProvider;

    public final dagger.internal.Provider settingsProvider;

    public final dagger.internal.Provider tokenProvider;

    public final dagger.internal.Provider userProvider;

    public final dagger.internal.Provider vehicleProvider;

    /**
     * Kind comes last, while the providers are listed in the order the view model constructors
     * take their arguments.
     */
    public ServiceFactory(dagger.internal.Provider orderRequestRepositoryProvider, dagger.internal.Provider deliveryOrderRepositoryProvider, dagger.internal.Provider driverRepositoryProvider, dagger.internal.Provider schedulerProvider, dagger.internal.Provider sessionProvider, dagger.internal.Provider tokenProvider, dagger.internal.Provider userProvider, dagger.internal.Provider vehicleProvider, dagger.internal.Provider settingsProvider, dagger.internal.Provider serverConfigConnectorProvider, dagger.internal.Provider locationProvider, dagger.internal.Provider priceProvider, int kind) {
        this.kind = kind;
        this.orderRequestRepositoryProvider = orderRequestRepositoryProvider;
        this.deliveryOrderRepositoryProvider = deliveryOrderRepositoryProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.sessionProvider = sessionProvider;
        this.tokenProvider = tokenProvider;
        this.userProvider = userProvider;
        this.vehicleProvider = vehicleProvider;
        this.settingsProvider = settingsProvider;
        this.serverConfigConnectorProvider = serverConfigConnectorProvider;
        this.locationProvider = locationProvider;
        this.priceProvider = priceProvider;
    }

    @Override
    public final Object get() {
        // Each call constructs a new view model and calls get() on every provider again.
        switch (this.kind) {
            case 0:
                // A provider whose value is not of the cast type throws ClassCastException here,
                // before the constructor runs.
                return new OrderHistoryViewModel((OrderRequestRepository2) this.orderRequestRepositoryProvider.get(), (DeliveryOrderRepository) this.deliveryOrderRepositoryProvider.get(), (DriverRepository2) this.driverRepositoryProvider.get(), (SchedulerProvider) this.schedulerProvider.get(), (ChatErrorHandler) this.sessionProvider.get(), (OrderAnalyticsTracker) this.tokenProvider.get(), (PusherConnector) this.userProvider.get(), (AppConfig) this.vehicleProvider.get(), (FeatureFlagManager) this.settingsProvider.get(), (ServerConfigConnector2) this.serverConfigConnectorProvider.get(), (ConfigManager) this.locationProvider.get(), (AppLocale) this.priceProvider.get());
            case 1:
                // PriceViewModel takes PlaceholderMarker, TextLoaderKt and ChatInterfaceConnector
                // from the seventh to ninth providers, which supply other types in the other
                // branches.
                return new PriceViewModel((OrderRequestRepository2) this.orderRequestRepositoryProvider.get(), (ChatErrorHandler) this.deliveryOrderRepositoryProvider.get(), (PusherConnector) this.driverRepositoryProvider.get(), (AppConfig) this.schedulerProvider.get(), (ServerConfigConnector2) this.sessionProvider.get(), (OrderAnalyticsTracker) this.tokenProvider.get(), (PlaceholderMarker) this.userProvider.get(), (TextLoaderKt) this.vehicleProvider.get(), (ChatInterfaceConnector) this.settingsProvider.get(), (FeatureFlagManager) this.serverConfigConnectorProvider.get(), (ConfigManager) this.locationProvider.get(), (DoNotShowUntil) this.priceProvider.get());
            default:
                // The default branch also takes negative and out-of-range kinds.
                return new DeliveryOrderListViewModel((DriverRepository2) this.orderRequestRepositoryProvider.get(), (DeliveryOrderRepository) this.deliveryOrderRepositoryProvider.get(), (PusherConnector) this.driverRepositoryProvider.get(), (ChatErrorHandler) this.schedulerProvider.get(), (OrderAnalyticsTracker) this.sessionProvider.get(), (LocationUtil) this.tokenProvider.get(), (PlaceholderMarker) this.userProvider.get(), (AppConfig) this.vehicleProvider.get(), (PerformanceMonitor) this.settingsProvider.get(), (CrashReporter) this.serverConfigConnectorProvider.get(), (FeatureFlagManager) this.locationProvider.get(), (NetworkStateRepository) this.priceProvider.get());
        }
    }
}
