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

/**
 * Builds a new view model for kind 0, 1 or any other value. The providers are positional. Their
 * field names fit only kind 0. For example, sessionProvider supplies a ChatErrorHandler for kind
 * 0, a ServerConfigConnector2 for kind 1 and an OrderAnalyticsTracker otherwise.
 */
public final class ServiceFactory implements Qd.d_2 {
    public final Qd.d_2 driverRepositoryProvider;

    public final int kind;

    public final Qd.d_2 locationProvider;

    public final Qd.d_2 orderRequestRepositoryProvider;

    public final Qd.d_2 deliveryOrderRepositoryProvider;

    public final Qd.d_2 priceProvider;

    public final Qd.d_2 schedulerProvider;

    public final Qd.d_2 serverConfigConnectorProvider;

    public final Qd.d_2 sessionProvider;

    public final Qd.d_2 settingsProvider;

    public final Qd.d_2 tokenProvider;

    public final Qd.d_2 userProvider;

    public final Qd.d_2 vehicleProvider;

    /**
     * Provider order must match the constructor parameter order of the view model for kind. A
     * provider of the wrong type fails with ClassCastException at get(), not here.
     */
    public ServiceFactory(Qd.d_2 orderRequestRepositoryProvider, Qd.d_2 deliveryOrderRepositoryProvider, Qd.d_2 driverRepositoryProvider, Qd.d_2 schedulerProvider, Qd.d_2 sessionProvider, Qd.d_2 tokenProvider, Qd.d_2 userProvider, Qd.d_2 vehicleProvider, Qd.d_2 settingsProvider, Qd.d_2 serverConfigConnectorProvider, Qd.d_2 locationProvider, Qd.d_2 priceProvider, int kind) {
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
        switch (this.kind) {
            case 0:
                return new OrderHistoryViewModel((OrderRequestRepository2) this.orderRequestRepositoryProvider.get(), (DeliveryOrderRepository) this.deliveryOrderRepositoryProvider.get(), (DriverRepository2) this.driverRepositoryProvider.get(), (SchedulerProvider) this.schedulerProvider.get(), (ChatErrorHandler) this.sessionProvider.get(), (OrderAnalyticsTracker) this.tokenProvider.get(), (PusherConnector) this.userProvider.get(), (AppConfig) this.vehicleProvider.get(), (FeatureFlagManager) this.settingsProvider.get(), (ServerConfigConnector2) this.serverConfigConnectorProvider.get(), (ConfigManager) this.locationProvider.get(), (AppLocale) this.priceProvider.get());
            case 1:
                return new PriceViewModel((OrderRequestRepository2) this.orderRequestRepositoryProvider.get(), (ChatErrorHandler) this.deliveryOrderRepositoryProvider.get(), (PusherConnector) this.driverRepositoryProvider.get(), (AppConfig) this.schedulerProvider.get(), (ServerConfigConnector2) this.sessionProvider.get(), (OrderAnalyticsTracker) this.tokenProvider.get(), (PlaceholderMarker) this.userProvider.get(), (TextLoaderKt) this.vehicleProvider.get(), (ChatInterfaceConnector) this.settingsProvider.get(), (FeatureFlagManager) this.serverConfigConnectorProvider.get(), (ConfigManager) this.locationProvider.get(), (DoNotShowUntil) this.priceProvider.get());
            // Every kind other than 0 and 1 lands here, so an unexpected kind builds a
            // DeliveryOrderListViewModel.
            default:
                return new DeliveryOrderListViewModel((DriverRepository2) this.orderRequestRepositoryProvider.get(), (DeliveryOrderRepository) this.deliveryOrderRepositoryProvider.get(), (PusherConnector) this.driverRepositoryProvider.get(), (ChatErrorHandler) this.schedulerProvider.get(), (OrderAnalyticsTracker) this.sessionProvider.get(), (LocationUtil) this.tokenProvider.get(), (PlaceholderMarker) this.userProvider.get(), (AppConfig) this.vehicleProvider.get(), (PerformanceMonitor) this.settingsProvider.get(), (CrashReporter) this.serverConfigConnectorProvider.get(), (FeatureFlagManager) this.locationProvider.get(), (NetworkStateRepository) this.priceProvider.get());
        }
    }
}
